/*
 * Moves result codes onto the main looper and passes each, with a null message, to the listener
 * set for its type.
 */
package com.sj4399.gamesdk.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sj4399.gamesdk.listeners.LeaderboardInterface;

/**
 * Hands a result code to the app's listener on the main thread: what is the code, arg1 the type (0 submit, 1 leaderboard).
 */
public class MessageHandler extends Handler {
    /**
     * Each setter replaces its stored listener; results arriving while it is null, or with a type
     * other than 0 or 1, are dropped.
     */
    private LeaderboardInterface.OnSubmitScoreListener onSubmitScoreListener;
    private LeaderboardInterface.OnLeaderboardListener onLeaderboardListener;

    public MessageHandler() {
        super(Looper.getMainLooper());
    }

    public void setOnSubmitScoreListener(LeaderboardInterface.OnSubmitScoreListener listener) {
        onSubmitScoreListener = listener;
    }

    public void setOnLeaderboardListener(LeaderboardInterface.OnLeaderboardListener listener) {
        onLeaderboardListener = listener;
    }

    /**
     * Callable from any thread: obtainMessage(code, type, 0) stores code in what and type in arg1,
     * so sendResult(1, -2) reaches the leaderboard listener as -2.
     */
    public void sendResult(int type, int code) {
        sendMessage(obtainMessage(code, type, 0));
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 0 && onSubmitScoreListener != null) {
            onSubmitScoreListener.onComplete(msg.what, null);
        } else if (msg.arg1 == 1 && onLeaderboardListener != null) {
            onLeaderboardListener.onComplete(msg.what, null);
        }
    }
}
