/*
 * Groups the leaderboard listener interfaces: two report completion with an int code and message,
 * and two receive fetched ranking data as a string.
 */
package com.sj4399.gamesdk.listeners;

public final class LeaderboardInterface {
    public interface OnSubmitScoreListener {
        public void onComplete(int code, String msg);
    }

    public interface OnLeaderboardListener {
        public void onComplete(int code, String msg);
    }

    public interface OnGetRankingDataListener {
        public void onFinished(String data);
    }

    public interface OnGetRankingListDataListener {
        public void onFinished(String data);
    }
}
