/*
 * Runs on the main thread through RequestExecutor's handler and hands a fetched ListResult,
 * possibly null, to the callback's onSuccess. A null callback skips delivery.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

import com.sj4399.gamesdk.leaderboard.model.ListResult;

class ListResultTask implements Runnable {
    private final Callback callback;
    private final ListResult result;
    final ListTask task;
    ListResultTask(ListTask task, Callback callback,ListResult listResult) {
        this.task = task;
        this.callback = callback;
        result = listResult;
    }

    @Override
    public void run() {
        if(null != callback){
            callback.onSuccess(result);
        }
    }
}
