/*
 * Runs on the main thread through RequestExecutor's handler and passes a fetched RankResult,
 * possibly null, to the callback's onSuccess. A null callback skips delivery.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

import com.sj4399.gamesdk.leaderboard.model.RankResult;

class RankResultTask implements Runnable {
private final Callback callback;
    private final RankResult result;
    final RankTask task;
    RankResultTask(RankTask task,Callback callback,RankResult rankResult) {
        this.task = task;
        this.callback = callback;
        this.result = rankResult;
    }

    @Override
    public void run() {
        if(null != callback){
            callback.onSuccess(result);
        }
    }
}
