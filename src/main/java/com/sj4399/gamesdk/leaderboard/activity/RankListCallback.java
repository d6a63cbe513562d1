/*
 * Feeds rank-list pages into LeaderboardActivity. It updates the user info shown, the adapter and
 * the load-more view, and on known server errors it reports a status through the activity's
 * handler. Like the nearby list, it steps the activity's page back after a failed or empty
 * load-more. On every path it ends the refresh and loading indicators.
 */
package com.sj4399.gamesdk.leaderboard.activity;

import com.sj4399.gamesdk.ane.FtnnFConstants;
import com.sj4399.gamesdk.net.request.ApiException;
import com.sj4399.gamesdk.util.Logger;
import com.sj4399.gamesdk.leaderboard.model.ListResult;
import com.sj4399.gamesdk.leaderboard.ranking.Callback;

class RankListCallback extends Callback {

    final LeaderboardActivity activity;

    RankListCallback(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int status, String msg) {
        Logger.debug(LeaderboardActivity.TAG, "code=" + status + ",msg=" + msg);
        // The four known server codes send their status with 1 as the first argument, where
        // SubmitScoreCallback uses 0, and they close the activity; other codes leave it open.
        switch (status) {
            case 10002:
                activity.handler.sendResult(1, FtnnFConstants.STATUS_APPKEY_ERROR);
                activity.finish();
                break;
            case 10004:
                activity.handler.sendResult(1, FtnnFConstants.STATUS_LEADERBOARD_ID_ERROR);
                activity.finish();
                break;
            case 10005:
                activity.handler.sendResult(1, FtnnFConstants.STATUS_USER_ERROR);
                activity.finish();
                break;
            case 10006:
                activity.handler.sendResult(1, FtnnFConstants.STATUS_SUBMIT_SCORE_ISWRONG);
                activity.finish();
                break;
            default:
                break;
        }
        // The page rollback and indicator cleanup still run after finish() for the four known
        // codes.
        if (activity.page > 1) {
            --activity.page;
        }
        activity.finishRefresh();
        activity.hideLoading();
    }

    public void onRankListLoaded(ListResult result) {
        // Indicators are cleared before the null check, so a null result still stops them.
        activity.hideLoading();
        activity.finishRefresh();
        if (result != null) {
            Logger.debug(LeaderboardActivity.TAG, result.toString());
            // User info is refreshed from any non-null result, even one without a list.
            activity.userInfo = result.getUserInfo();
            activity.showUserInfo();
            if (result.getList() == null) {
                //加载更多，没有更多数据
                if (activity.page > 1) {
                    --activity.page;
                } else {
                    activity.adapter.clear();
                }
                activity.loadMoreView.setHasMore(false);
                // updateLoadMoreView follows setHasMore on both branches so the footer shows the
                // new state.
                activity.updateLoadMoreView(activity.loadMoreView);
                activity.showStatusView(0);
            } else {
                if (result.getList() != null) {
                    // Fewer than 20 entries marks the last page: 13 items hides load-more, 20
                    // keeps it.
                    if (result.getList().size() < 20) {
                        activity.loadMoreView.setHasMore(false);
                    } else {
                        activity.loadMoreView.setHasMore(true);
                    }
                    // Page 1 replaces the list, as on a refresh; later pages append.
                    if (activity.page == 1) {
                        activity.adapter.setData(result.getList());
                    } else {
                        activity.adapter.addData(result.getList());
                    }
                    activity.adapter.setUserInfo(activity.userInfo);
                } else {
                    activity.loadMoreView.setHasMore(false);
                }
                activity.updateLoadMoreView(activity.loadMoreView);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        Logger.debug(LeaderboardActivity.TAG, e.getMessage());
        if (activity.page > 1) {
            --activity.page;
        }
        activity.finishRefresh();
        activity.hideLoading();
        // Only an ApiException shows status view 1; other exceptions only roll back and clear
        // indicators.
        if (e instanceof ApiException) {
            activity.showStatusView(1);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        onRankListLoaded((ListResult) obj);
    }
}
