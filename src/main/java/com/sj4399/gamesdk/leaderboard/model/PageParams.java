package com.sj4399.gamesdk.leaderboard.model;

import java.util.HashMap;

/**
 * The rows of a page: form fields of a list request.
 */
public class PageParams extends HashMap<String, Object> {
    /**
     * Both values reach the form as decimal text through ApiClient.
     */
    public void setOffset(int offset) {
        put("offset", offset);
    }

    public void setLimit(int limit) {
        put("limit", limit);
    }
}
