/*
 * Resumes a ranking-list request after login. It keeps the board id, page number, page size and
 * caller's listener, and forwards them unchanged to the SDK's leaderboard once a user is returned.
 */
package com.sj4399.gamesdk;

import com.sj4399.gamesdk.listeners.LeaderboardInterface;
import com.sj4399.gamesdk.listeners.UserInterface;
import com.sj4399.gamesdk.usercenter.model.User;

class RankingListLoginListener implements UserInterface.OnLoginListener {
    final FtnnGameSDK sdk;
    private final int lbId;
    private final int pageNum;
    private final int pageSize;
    private final LeaderboardInterface.OnGetRankingListDataListener listener;

    RankingListLoginListener(FtnnGameSDK sdk, int lbId, int pageNum, int pageSize,
                             LeaderboardInterface.OnGetRankingListDataListener listener) {
        this.sdk = sdk;
        this.lbId = lbId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.listener = listener;
    }

    @Override
    public void onComplete(int status, User user) {
        // A null user, such as from a network failure, ends the request with no callback.
        if (user != null) {
            sdk.leaderboard.getRankingList(lbId, pageNum, pageSize, listener);
        }
    }
}
