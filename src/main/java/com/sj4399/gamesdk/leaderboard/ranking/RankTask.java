/*
 * Background job that fetches the current user's rank on one leaderboard. The API call runs on the
 * executor's worker thread, and the result goes to the main thread as a RankResultTask, or as an
 * error through postError on a RequestException or NetworkException.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

import com.sj4399.gamesdk.net.NetworkException;
import com.sj4399.gamesdk.leaderboard.model.RankResult;
import com.sj4399.gamesdk.leaderboard.model.RequestException;

class RankTask implements Runnable {
    final RequestExecutor executor;
    private final int rankId;/**参数*/

    private final Callback callback;/**回调*/
    RankTask(RequestExecutor executor,int rankId,Callback callback) {
        this.executor = executor;
        this.rankId = rankId;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            RankResult result = executor.client.getRank(executor.buildRankParams(rankId));
            executor.mainHandler.post(new RankResultTask(this,callback,result));
        } catch (RequestException e) {
            executor.postError(e,callback);
        } catch (NetworkException e) {
            executor.postError(e,callback);
        }
    }
}
