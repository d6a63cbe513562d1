/*
 * Runs on the main thread through RequestExecutor's handler and hands a fetched NearbyResult,
 * possibly null, to the callback's onSuccess. A null callback skips delivery.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

import com.sj4399.gamesdk.leaderboard.model.NearbyResult;

class NearbyResultTask implements Runnable {
    private final Callback callback;
    private final NearbyResult result;
    final NearbyTask task;
    NearbyResultTask(NearbyTask task,Callback callback,NearbyResult nearbyResult) {
        this.task = task;
        this.callback = callback;
        this.result = nearbyResult;
    }

    @Override
    public void run() {
        if(null != callback){
            callback.onSuccess(result);
        }
    }
}
