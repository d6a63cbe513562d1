/*
 * Turns the outcome of a score submission into UI feedback and a status message on
 * LeaderboardManager's shared handler. The request layer delivers onSuccess or one of the two
 * onError methods on the main thread. Each path dismisses the submit dialog, then opens
 * ScoreActivity, shows a toast, or sends a status constant. The manager is kept so the callback
 * can reach its context and its dialog.
 */
package com.sj4399.gamesdk.leaderboard;

import android.content.Intent;
import android.os.Bundle;

import com.sj4399.gamesdk.ane.FtnnFConstants;
import com.sj4399.gamesdk.net.request.ApiException;
import com.sj4399.gamesdk.util.Logger;
import com.sj4399.gamesdk.leaderboard.activity.ScoreActivity;
import com.sj4399.gamesdk.leaderboard.model.RankInfo;
import com.sj4399.gamesdk.leaderboard.model.SubmitResult;
import com.sj4399.gamesdk.leaderboard.ranking.Callback;
import com.sj4399.gamesdk.leaderboard.widget.ToastUtil;

class SubmitScoreCallback extends Callback {
    final LeaderboardManager manager;
    /**
     * When true, a successful result opens ScoreActivity instead of a toast, and this callback
     * sends no success status.
     */
    private final boolean showScoreActivity;

    SubmitScoreCallback(LeaderboardManager manager, boolean showScoreActivity) {
        this.manager = manager;
        this.showScoreActivity = showScoreActivity;
    }

    public void handleResult(SubmitResult result) {
        Logger.debug(LeaderboardManager.TAG, String.valueOf(result));
        // The dialog is closed before either branch, so it is taken down on every result,
        // including a null one.
        manager.dismissLoading();
        // A null result counts as a failure: a failure toast and STATUS_OTHER_ERROR.
        if (result == null) {
            ToastUtil.showFailure(manager.context, "分数提交失败");
            LeaderboardManager.handler.sendEmptyMessage(FtnnFConstants.STATUS_OTHER_ERROR);
        } else {
            // On a non-null result the rank data, its current and best entries, and later the user
            // data are read without null checks, so they must be present.
            RankInfo current = result.getRankData().getCurrent();
            RankInfo best = result.getRankData().getBest();
            int myRank = current.getRank();
            // The whole SubmitResult is handed to ScoreActivity as a serializable extra under
            // extra_submit_score.
            if (showScoreActivity) {
                Intent intent = new Intent(manager.context, ScoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_submit_score", result);
                intent.putExtras(bundle);
                manager.context.startActivity(intent);
            } else {
                // A current rank of 0 means the score is not on the board, so the toast carries no
                // number.
                if (myRank == 0) {//没有上榜
                    ToastUtil.showSuccess(manager.context, "分数提交成功,未上榜");
                } else {
                    int last = result.getUserData().getLastRank();
                    // With a last rank of 0 the better nonzero rank is shown: best 3 and current 7
                    // gives 3, best 0 and current 7 gives 7, best 9 and current 7 keeps 7.
                    if (last == 0) {//上次排名为0时，取较靠前的排名
                        if (best.getRank() == 0 && current.getRank() == 0) {
                            myRank = myRank;
                        } else if (best.getRank() == 0 && current.getRank() != 0) {
                            myRank = current.getRank();
                        } else if (best.getRank() < current.getRank()) {
                            myRank = best.getRank();
                        } else {
                            myRank = myRank;
                        }
                    } else {
                        // With a nonzero last rank, the current rank is shown as it is.
                        myRank = current.getRank();
                    }
                    // The rank number is embedded in a coloured font fragment inside the toast
                    // text.
                    ToastUtil.showSuccess(manager.context, "分数提交成功,当前排名<font color=\"#38b6ff\">" + myRank + "</font>名");
                }
                // The success status is sent only on the toast path; the ScoreActivity path sends
                // nothing from here.
                LeaderboardManager.handler.sendResult(0, FtnnFConstants.STATUS_SUBMIT_SCORE_OK);
            }
        }
    }

    @Override
    public void onError(int status, String msg) {
        // Server codes 10002, 10004, 10005 and 10006 map to their FtnnFConstants statuses; any
        // other code sends no status, but the dialog still closes and the failure toast still
        // shows.
        switch (status) {
            case 10002:
                LeaderboardManager.handler.sendResult(0, FtnnFConstants.STATUS_APPKEY_ERROR);
                break;
            case 10004:
                LeaderboardManager.handler.sendResult(0, FtnnFConstants.STATUS_LEADERBOARD_ID_ERROR);
                break;
            case 10005:
                LeaderboardManager.handler.sendResult(0, FtnnFConstants.STATUS_USER_ERROR);
                break;
            case 10006:
                LeaderboardManager.handler.sendResult(0, FtnnFConstants.STATUS_SUBMIT_SCORE_ISWRONG);
                break;
            default:
                break;
            }
        Logger.debug(LeaderboardManager.TAG,"code = "+status+",msg"+msg);
        manager.dismissLoading();
        ToastUtil.showFailure(manager.context, "分数提交失败");
    }

    @Override
    public void onError(Exception e) {
        manager.dismissLoading();
        ToastUtil.showFailure(manager.context, "分数提交失败");
        // An ApiException, such as the one LeaderboardManager.submitScore catches when building
        // the request, is reported as STATUS_NETWORK_ERROR; any other exception as
        // STATUS_OTHER_ERROR.
        if (e instanceof ApiException) {
            LeaderboardManager.handler.sendResult(0, FtnnFConstants.STATUS_NETWORK_ERROR);
        } else {
            LeaderboardManager.handler.sendResult(0, FtnnFConstants.STATUS_OTHER_ERROR);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast expects the SubmitResult posted by the submit task; a null result reaches the
        // failure branch of handleResult.
        this.handleResult((SubmitResult) obj);
    }
}
