/*
 * Parses the submit answer into two parts: RankData with the current score's and the best score's
 * RankInfo, and UserData with the rank held before submitting. All of it is Serializable, nested
 * classes included, so ScoreActivity can read it back from an Intent extra.
 */
package com.sj4399.gamesdk.leaderboard.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A submitted score's rank, the player's best with its rank, and the player's rank before the submit.
 */
public class SubmitResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private final RankData rankData;
    private final UserData userData;

    public SubmitResult(JSONObject json) throws JSONException {
        // Strict get reads: a missing rank, current, best, user or last_rank throws JSONException,
        // which ApiClient turns into a NetworkException; fields inside each RankInfo still default
        // to 0.
        JSONObject rank = json.getJSONObject("rank");
        rankData = new RankData(new RankInfo(rank.getJSONObject("current")), new RankInfo(rank.getJSONObject("best")));
        userData = new UserData(json.getJSONObject("user").getInt("last_rank"));
    }

    public RankData getRankData() {
        return rankData;
    }

    public UserData getUserData() {
        return userData;
    }

    public static class RankData implements Serializable {
        private static final long serialVersionUID = 1L;
        private final RankInfo current;
        private final RankInfo best;

        RankData(RankInfo current, RankInfo best) {
            this.current = current;
            this.best = best;
        }

        public RankInfo getCurrent() {
            return current;
        }

        public RankInfo getBest() {
            return best;
        }
    }

    public static class UserData implements Serializable {
        private static final long serialVersionUID = 1L;
        private final int lastRank;

        UserData(int lastRank) {
            this.lastRank = lastRank;
        }

        public int getLastRank() {
            return lastRank;
        }
    }
}
