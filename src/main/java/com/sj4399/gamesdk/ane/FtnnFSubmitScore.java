/*
 * Submits a score to the SDK and returns null at once; the listener later sends code and message
 * back as a submit-score status event.
 */
package com.sj4399.gamesdk.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sj4399.gamesdk.FtnnGameSDK;
import com.sj4399.gamesdk.listeners.LeaderboardInterface;

public class FtnnFSubmitScore implements FREFunction {
    @Override
    public FREObject call(final FREContext context, FREObject[] args) {
        // Arguments: lbId, score, isGameOver; an unreadable one keeps its default and those after it.
        int lbId = 0;
        long score = 0;
        boolean isGameOver = false;
        try {
            lbId = args[0].getAsInt();
            // The ActionScript Number is truncated toward zero, so 1234.9 submits 1234; values
            // beyond the long range clamp to its ends.
            score = (long) args[1].getAsDouble();
            isGameOver = args[2].getAsBool();
        } catch (Exception e) {
        }
        // Runs even when reading failed, so the call is made with whatever defaults remain.
        FtnnGameSDK.getInstance().submitScore(lbId, score, isGameOver, new LeaderboardInterface.OnSubmitScoreListener() {
            @Override
            public void onComplete(int code, String msg) {
                FtnnFEvents.dispatch(context, FtnnFConstants.CB_SUBMITSCORE, code, "msg", msg);
            }
        });
        return null;
    }
}
