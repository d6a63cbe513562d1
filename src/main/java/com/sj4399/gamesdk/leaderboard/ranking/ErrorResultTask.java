/*
 * Delivers a request failure to a Callback on whatever thread runs it; RequestExecutor posts it to
 * the main looper. A RequestException becomes onError with its code and message, and a
 * NetworkException goes to onError(Exception). Any other error object, or a null callback, is
 * dropped.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

import com.sj4399.gamesdk.net.NetworkException;
import com.sj4399.gamesdk.leaderboard.model.RequestException;

class ErrorResultTask implements Runnable {
    final RequestExecutor executor;
    private final Object error;
    private final Callback callback;
    ErrorResultTask(RequestExecutor executor, Object error,Callback callback) {
        this.executor = executor;
        this.error = error;
        this.callback = callback;
    }

    @Override
    public void run() {
        if(error instanceof RequestException){
            RequestException e = (RequestException) error;
            if(null != callback){
                callback.onError(e.getCode(),e.getMessage());
            }
        }else if(error instanceof NetworkException){
            NetworkException e=(NetworkException) error;
            if(null != callback){
                callback.onError(e);
            }
        }
    }
}
