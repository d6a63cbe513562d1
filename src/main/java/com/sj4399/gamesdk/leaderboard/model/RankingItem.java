/*
 * One player's row, parsed from a JSON object with lenient opt reads, so missing fields become an
 * empty uid or nickname and a score and rank of 0; the constructor is package-private.
 */
package com.sj4399.gamesdk.leaderboard.model;

import org.json.JSONObject;

/**
 * A player's row on a board.
 */
public class RankingItem {
    private final String uid;
    private final String nickname;
    private final long score;
    private final int rank;

    RankingItem(JSONObject json) {
        uid = json.optString("uid");
        nickname = json.optString("nickname");
        score = json.optLong("score");
        rank = json.optInt("rank");
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public long getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }
}
