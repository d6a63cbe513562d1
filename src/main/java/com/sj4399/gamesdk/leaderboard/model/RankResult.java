package com.sj4399.gamesdk.leaderboard.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The asking player's row, and their rank on the board, null when they have none.
 */
public class RankResult {
    private final RankingItem userInfo;
    private final RankInfo rankInfo;

    public RankResult(JSONObject json) throws JSONException {
        userInfo = new RankingItem(json.getJSONObject("user"));
        // Without a "rank" object rankInfo stays null; "user" is required and throws JSONException
        // when absent.
        rankInfo = json.optJSONObject("rank") == null ? null : new RankInfo(json.optJSONObject("rank"));
    }

    public RankingItem getUserInfo() {
        return userInfo;
    }

    public RankInfo getRankInfo() {
        return rankInfo;
    }
}
