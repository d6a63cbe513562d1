package com.sj4399.gamesdk.leaderboard.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A score and its rank on a board; rank 0 is not on the board.
 */
public class RankInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private final int rank;
    private final long score;

    RankInfo(JSONObject json) {
        // Missing fields read as 0, so an absent rank shows as not on the board.
        rank = json.optInt("rank");
        score = json.optLong("score");
    }

    public int getRank() {
        return rank;
    }

    public long getScore() {
        return score;
    }
}
