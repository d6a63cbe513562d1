package com.sj4399.gamesdk.leaderboard;

import android.content.Context;
import android.os.Bundle;

import com.sj4399.gamesdk.common.SdkInitializer;
import com.sj4399.gamesdk.net.request.ApiException;
import com.sj4399.gamesdk.util.ActivityUtil;
import com.sj4399.gamesdk.util.Logger;
import com.sj4399.gamesdk.internal.MessageHandler;
import com.sj4399.gamesdk.leaderboard.activity.LeaderboardActivity;
import com.sj4399.gamesdk.leaderboard.ranking.LeaderboardRequest;
import com.sj4399.gamesdk.listeners.LeaderboardInterface;
import com.sj4399.gamesdk.usercenter.UserCenter;
import com.sj4399.gamesdk.usercenter.dialog.LoadingDialog;

/**
 * Entry point for leaderboard calls. Network work runs on a shared single background thread, and
 * results reach the app through the static handler.
 */
public class LeaderboardManager {

    static final String TAG = LeaderboardManager.class.getSimpleName();
    /**
     * submit progress
     */
    private LoadingDialog loadingDialog;

    /**
     * context
     */
    Context context;
    /**
     * Static, so listeners registered by one manager stay in place for every later instance until
     * they are replaced.
     */
    static MessageHandler handler = new MessageHandler();


    /**
     * init
     *
     * @param context
     */
    public LeaderboardManager(Context context) {
        this.context = context;
        createLoadingDialog();
        // This runs after the dialog is built, so a failing init still leaves a usable dialog.
        SdkInitializer.getInstance().init(context);
    }

    /**
     * get handler
     *
     * @return MessageHandler
     */
    public static MessageHandler getHandler() {
        return handler;
    }

    /**
     * create loading dialog
     */
    private void createLoadingDialog() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage("正在提交分数...");
    }

    /**
     * show dialog
     */
    private void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * dismiss dialog
     */
    final void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取排行榜数据
     *
     * @param rankid   排行榜id
     * @param page     页码
     * @param pagesize 每页展示条数
     * @param listener 完成后的回调
     */
    public void getRankingList(int rankid, int page, int pagesize, LeaderboardInterface.OnGetRankingListDataListener listener) {
        // An ApiException while building the request reaches the listener as null data.
        try {
            new LeaderboardRequest().fetchRankingListWithListener(rankid, page, pagesize, listener);
        } catch (ApiException e) {
            if (listener != null) {
                listener.onFinished(null);
            }
        }
    }

    /**
     * submit score
     *
     * @param rankId            rankId
     * @param score             score
     * @param showScoreActivity if direct to showScoreActivity
     * @param onSubmitScoreListener  to app layer
     */
    public void submitScore(int rankId, long score, boolean showScoreActivity, LeaderboardInterface.OnSubmitScoreListener onSubmitScoreListener) {
        // The loading dialog and user-center preparation are only needed when the score screen
        // will open afterwards.
        if (showScoreActivity) {
            showLoading();
            UserCenter.prepare(context);
        }

        // A null listener keeps the previously registered one rather than clearing it.
        if (onSubmitScoreListener != null) {
            handler.setOnSubmitScoreListener(onSubmitScoreListener);
        }

        try {
            // A new request, and so a new executor, is built for each call. The executor still
            // queues onto one shared thread, so submissions run in call order.
            new LeaderboardRequest().submitScore(rankId, score, new SubmitScoreCallback(this, showScoreActivity));
        } catch (ApiException e) {
            // A failed construction is reported as a failed request: the dialog closes and 102 is
            // sent.
            Logger.error(TAG, e.getMessage());
            new SubmitScoreCallback(this, showScoreActivity).onError(e);
        }
    }

    /**
     * get rank
     *
     * @param rankId   rankid
     * @param listener OnGetRankingDataListener
     */
    public void getRankingData(int rankId, LeaderboardInterface.OnGetRankingDataListener listener) {
        // As with the ranking list, a construction failure reaches the listener as null data.
        try {
            new LeaderboardRequest().fetchRankingData(rankId, listener);
        } catch (ApiException e) {
            if (listener != null) {
                listener.onFinished(null);
            }
        }
    }

    /**
     * 打开对应排行榜
     *
     * @param rankId   rankid
     * @param listener OnLeaderBoardListener
     */
    public void openLeaderboard(final int rankId, LeaderboardInterface.OnLeaderboardListener listener) {
        // The user center is always prepared here, unlike submitScore, which prepares it only when
        // a screen opens.
        UserCenter.prepare(context);

        if (listener != null) {
            handler.setOnLeaderboardListener(listener);
        }

        Bundle bundle = new Bundle();
        bundle.putInt("extra_leaderboard_id", rankId);
        // The leaderboard id travels in a nested bundle under "extra_leaderboard".
        ActivityUtil.startActivity(context, LeaderboardActivity.class, "extra_leaderboard", bundle);
    }

}
