/*
 * Adapts a rank fetch to the app's OnGetRankingDataListener, which receives a JSON string or null.
 * When rank info is present, the rank's score and position are paired with the current user's uid
 * and nickname through LeaderboardRequest.buildJson. Missing rank info, a server error or an
 * exception each yield null, and a null listener is ignored.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

import com.sj4399.gamesdk.leaderboard.model.RankInfo;
import com.sj4399.gamesdk.leaderboard.model.RankResult;
import com.sj4399.gamesdk.listeners.LeaderboardInterface;
import com.sj4399.gamesdk.usercenter.model.UserManager;

class RankingDataCallback extends Callback {
    final LeaderboardRequest request;
    private final LeaderboardInterface.OnGetRankingDataListener listener;

    RankingDataCallback(LeaderboardRequest request, LeaderboardInterface.OnGetRankingDataListener onGetRankingDataListener) {
        this.request = request;
        listener = onGetRankingDataListener;
    }

    public void onRankParsed(RankResult rankResult) {
        if (rankResult != null && rankResult.getRankInfo() != null) {
            RankInfo rankInfo = rankResult.getRankInfo();
            // The user is read from UserManager when the result is delivered on the main thread,
            // not when the request was made.
            String uid = UserManager.getInstance().getCurrentUser().getUid();
            String name = UserManager.getInstance().getCurrentUser().getNickName();
            String json = request.buildJson(uid, name, rankInfo.getScore(), rankInfo.getRank());
            if (listener != null) {
                listener.onFinished(json);
            }
        } else {
            if (listener != null) {
                listener.onFinished(null);
            }
        }
    }

    @Override
    public void onError(int status,String msg) {
        if (listener != null) {
            listener.onFinished(null);
        }
    }

    @Override
    public void onError(Exception e) {
        if (listener != null) {
            listener.onFinished(null);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        onRankParsed((RankResult)obj);
    }
}
