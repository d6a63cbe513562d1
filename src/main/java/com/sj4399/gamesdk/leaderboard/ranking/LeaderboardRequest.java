/*
 * Entry point into the leaderboard network layer. Each method passes its arguments to a
 * RequestExecutor, which runs the call on a background thread and posts the outcome to the given
 * Callback on the main thread. The listener variants wrap an app-level listener in
 * RankingListCallback or RankingDataCallback, and RankingDataCallback uses buildJson to turn a
 * rank into JSON text.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

import com.sj4399.gamesdk.net.request.ApiException;
import com.sj4399.gamesdk.listeners.LeaderboardInterface;

import org.json.JSONObject;

public class LeaderboardRequest {

    private RequestExecutor executor;

    /**
     * Building the executor creates the HTTP client and can throw ApiException; LeaderboardManager
     * catches it and reports a failure.
     */
    public LeaderboardRequest() throws ApiException {
        executor = new RequestExecutor();
    }

    /**
     * 拼装排名 JSON
     *
     * @param uid  用户uid
     * @param name 用户昵称
     * @param score 分数
     * @param rank  排名
     * @return String jSON 格式
     */
    String buildJson(String uid, String name, long score, int rank) {
        // The uid and name are quoted as JSON strings, with a null one written as "".
        StringBuilder builder = new StringBuilder();
        // For example uid u1, name Bob, score 1500 and rank 3 give
        // {"userId":"u1","nickName":"Bob","score":1500,"rank":3}.
        builder.append("{");
        builder.append("\"userId\"").append(":").append(JSONObject.quote(uid)).append(",");
        builder.append("\"nickName\"").append(":").append(JSONObject.quote(name)).append(",");
        builder.append("\"score\"").append(":").append(score).append(",");
        builder.append("\"rank\"").append(":").append(rank);
        builder.append("}");
        return builder.toString();
    }

    public void fetchRankingList(int leaderboardID, int page, int pageSize, Callback callback) {
        executor.executeRankingList(leaderboardID, page, pageSize,callback);
    }

    public void fetchRankingListWithListener(int leaderboardID, int page, int pageSize, final LeaderboardInterface.OnGetRankingListDataListener listener){
        // The listener is wrapped so the result reaches the app through it rather than through a
        // Callback.
        executor.executeRankingList(leaderboardID, page, pageSize,new RankingListCallback(this,listener));
    }

    public void submitScore(int leaderboardID, long score, Callback callback) {
        executor.executeSubmit(leaderboardID,score,callback);
    }

    public void fetchRank(int leaderboardID, Callback callback) {
        executor.executeRank(leaderboardID, callback);
    }

    public void fetchRankingData(final int leaderboardID, final LeaderboardInterface.OnGetRankingDataListener listener) {
        // RankingDataCallback turns the rank result into JSON for the listener, or gives null on
        // any failure.
        executor.executeRank(leaderboardID, new RankingDataCallback(this,listener));
    }

    public void fetchNearby(int leaderboardID, int nearbyPage, int nearbyPageSize, Callback callback) {
        executor.executeNearby(leaderboardID,nearbyPage,nearbyPageSize,callback);
    }

}
