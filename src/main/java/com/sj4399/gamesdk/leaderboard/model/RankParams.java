package com.sj4399.gamesdk.leaderboard.model;

import java.util.HashMap;

/**
 * Who asks, for which app and board: form fields of a leaderboard request.
 */
public class RankParams extends HashMap<String, Object> {
    /**
     * ApiClient sends every value as text; a null one is sent as the word null.
     */
    public void setUid(String uid) {
        put("uid", uid);
    }

    public void setAppId(String appId) {
        put("app_id", appId);
    }

    public void setAppKey(String appKey) {
        put("app_key", appKey);
    }

    public void setAccessToken(String accessToken) {
        put("access_token", accessToken);
    }

    public void setRankId(int rankId) {
        put("rank_id", rankId);
    }
}
