/*
 * Shows the current user's own rank in LeaderboardActivity. A non-null result refreshes the
 * activity's user info, and when rank info is present it stores it in selfRank and binds it to
 * selfRankView. Server errors are only logged, while an ApiException shows status view 1.
 */
package com.sj4399.gamesdk.leaderboard.activity;

import com.sj4399.gamesdk.net.request.ApiException;
import com.sj4399.gamesdk.util.Logger;
import com.sj4399.gamesdk.leaderboard.model.RankResult;
import com.sj4399.gamesdk.leaderboard.ranking.Callback;

class SelfRankCallback extends Callback {

    final LeaderboardActivity activity;

    SelfRankCallback(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int status, String msg) {
        Logger.debug(LeaderboardActivity.TAG, "code=" + status + ",msg=" + msg);
    }

    public void onSelfRankLoaded(RankResult result) {
        Logger.debug(LeaderboardActivity.TAG, String.valueOf(result));
        if (result != null) {
            activity.userInfo = result.getUserInfo();
            activity.showUserInfo();
            // The refresh indicator ends only when rank info is present; without it, only the user
            // info and the load-more view are updated.
            if (result.getRankInfo() != null) {
                activity.selfRank = result.getRankInfo();
                activity.selfRankView.bind(result);
                activity.finishRefresh();
            }
            activity.updateLoadMoreView(activity.loadMoreView);
        }
    }

    @Override
    public void onError(Exception e) {
        Logger.error(LeaderboardActivity.TAG, "exception:" + e);
        if (e instanceof ApiException) {
            activity.showStatusView(1);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        this.onSelfRankLoaded((RankResult) obj);
    }

}
