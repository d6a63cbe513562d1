/*
 * Background job for one page of nearby players. It sends rank parameters, the stored location and
 * page parameters to the API client on the executor's worker thread, then posts the result to the
 * main thread as a NearbyResultTask. A RequestException or NetworkException is posted through
 * postError instead, so the callback sees either outcome on the main thread.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

import com.sj4399.gamesdk.net.NetworkException;
import com.sj4399.gamesdk.leaderboard.model.NearbyResult;
import com.sj4399.gamesdk.leaderboard.model.RequestException;

class NearbyTask implements Runnable {
    final RequestExecutor executor;
    private final int rankId;/**参数*/
    private final int page;/**参数*/
    private final int pageSize;/**参数*/
    private final Callback callback;/**回调*/

    NearbyTask(RequestExecutor executor, int rankId, int page, int pageSize,Callback callback) {
        this.executor = executor;
        this.rankId = rankId;
        this.page = page;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The location comes from the stored BDLocation, or is 0/0 when none is stored.
            NearbyResult result = executor.client.getNearbyList(executor.buildRankParams(rankId),executor.buildLocation(),executor.buildPageParams(page,pageSize));
            executor.mainHandler.post(new NearbyResultTask(this,callback,result));
        } catch (RequestException e) {
            executor.postError(e,callback);
        } catch (NetworkException e) {
            executor.postError(e,callback);
        }
    }

}
