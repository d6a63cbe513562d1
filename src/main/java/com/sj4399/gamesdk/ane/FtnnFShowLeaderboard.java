/*
 * Opens the SDK leaderboard for an id and returns null; the listener later dispatches its code and
 * message as a leaderboard event.
 */
package com.sj4399.gamesdk.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sj4399.gamesdk.FtnnGameSDK;
import com.sj4399.gamesdk.listeners.LeaderboardInterface;

public class FtnnFShowLeaderboard implements FREFunction {
    @Override
    public FREObject call(final FREContext context, FREObject[] args) {
        // Board 0 is used when the first argument is missing or not readable as an int.
        int lbId = 0;
        try {
            lbId = args[0].getAsInt();
        } catch (Exception e) {
        }
        FtnnGameSDK.getInstance().showLeaderboard(lbId, new LeaderboardInterface.OnLeaderboardListener() {
            @Override
            public void onComplete(int code, String msg) {
                FtnnFEvents.dispatch(context, FtnnFConstants.CB_LEADERBOARD, code, "msg", msg);
            }
        });
        return null;
    }
}
