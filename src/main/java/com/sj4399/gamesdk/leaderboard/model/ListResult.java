package com.sj4399.gamesdk.leaderboard.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A page of a board, and the asking player's own row.
 */
public class ListResult {
    private final RankingItem userInfo;
    private List<RankingItem> list;

    /**
     * "user" is required and throws JSONException when missing; a missing "list" leaves the list
     * null.
     */
    public ListResult(JSONObject json) throws JSONException {
        userInfo = new RankingItem(json.getJSONObject("user"));
        JSONArray rows = json.optJSONArray("list");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            // The list is made only on the first row, so an empty array also leaves it null.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(new RankingItem(rows.optJSONObject(i)));
        }
    }

    public RankingItem getUserInfo() {
        return userInfo;
    }

    /** The page's rows, or null when it has none. */
    public List<RankingItem> getList() {
        return list;
    }

    /** The page's rows, empty when it has none. */
    public List<RankingItem> getItems() {
        return list == null ? Collections.<RankingItem>emptyList() : list;
    }
}
