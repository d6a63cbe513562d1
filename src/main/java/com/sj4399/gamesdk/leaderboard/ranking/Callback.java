/*
 * Receives the outcome of a request as an error code and message, an exception, or success data.
 */
package com.sj4399.gamesdk.leaderboard.ranking;

public abstract class Callback {
    public abstract void onError(int errNo, String errMsg);

    public abstract void onError(Exception exception);

    public abstract void onSuccess(Object data);
}
