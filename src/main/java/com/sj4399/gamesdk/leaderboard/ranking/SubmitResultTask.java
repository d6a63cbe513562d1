/*
 * Main-thread delivery of a submit outcome: the SubmitResult, possibly null, goes to the
 * callback's onSuccess, where SubmitScoreCallback treats null as a failure. The result is logged
 * after delivery.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

import com.sj4399.gamesdk.util.Logger;
import com.sj4399.gamesdk.leaderboard.model.SubmitResult;

class SubmitResultTask implements Runnable {
    final SubmitTask task;
    private final Callback callback;
    private final SubmitResult result;

    SubmitResultTask(SubmitTask task, Callback callback,SubmitResult submitResult) {
        this.task = task;
        this.callback = callback;
        this.result = submitResult;
    }

    @Override
    public void run() {
        if(null != callback){
            callback.onSuccess(result);
        }
        Logger.debug("Mobieleee", "submitResult=" + result);
    }
}
