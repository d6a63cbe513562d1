/*
 * Resumes a current-ranking request after login: it holds the board id and the caller's listener
 * and, once a user arrives, fetches that board's data.
 */
package com.sj4399.gamesdk;

import com.sj4399.gamesdk.listeners.LeaderboardInterface;
import com.sj4399.gamesdk.listeners.UserInterface;
import com.sj4399.gamesdk.usercenter.model.User;

class CurrentRankingLoginListener implements UserInterface.OnLoginListener {
    final FtnnGameSDK sdk;
    private final int lbId;
    private final LeaderboardInterface.OnGetRankingDataListener listener;

    CurrentRankingLoginListener(FtnnGameSDK sdk, int lbId, LeaderboardInterface.OnGetRankingDataListener listener) {
        this.sdk = sdk;
        this.lbId = lbId;
        this.listener = listener;
    }

    @Override
    public void onComplete(int status, User user) {
        // With a null user, as after a network failure in doLogin, the stored listener is never
        // called.
        if (user != null) {
            // 直接调用
            sdk.leaderboard.getRankingData(lbId, listener);
        }
    }
}
