package com.sj4399.gamesdk.leaderboard.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of the players near the device on a board.
 */
public class NearbyResult extends ListResult {
    /**
     * Same fields as ListResult; only the action that answers it differs.
     */
    public NearbyResult(JSONObject json) throws JSONException {
        super(json);
    }
}
