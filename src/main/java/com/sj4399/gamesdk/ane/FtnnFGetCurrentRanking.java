/*
 * Bridges the script-side getCurrentRanking call to the SDK: it reads the board id, starts the
 * request and returns null at once, then later delivers the result as a status event carrying a
 * JSON string.
 */
package com.sj4399.gamesdk.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sj4399.gamesdk.FtnnGameSDK;
import com.sj4399.gamesdk.listeners.LeaderboardInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class FtnnFGetCurrentRanking implements FREFunction{
    private static final String TAG = "FtnnFGetCurrentRanking";

    @Override
    public FREObject call(final FREContext context, FREObject[] args) {
        int lbId = 0;
        try {
            // A missing or non-numeric argument is swallowed and leaves the board id at 0.
            lbId = args[0].getAsInt();
        } catch (Exception e) {
        }

        FtnnGameSDK.getInstance().getCurrentRanking(lbId, new LeaderboardInterface.OnGetRankingDataListener() {
            @Override
            public void onFinished(String data) {
                JSONObject jobj = new JSONObject();
                try {
                    jobj.put("callbackType", FtnnFConstants.CB_GET_CURRENT_RANKING);
                    // The code is 0 in every event, so a failure shows only as absent data.
                    jobj.put("code", 0);
                    if (data != null) {
                        // Text that is not a JSON object throws JSONException, which is swallowed,
                        // so no event is sent.
                        JSONObject dataJson = new JSONObject(data);
                        jobj.put("data", dataJson);
                    } else {
                        // With org.json a null value removes the key, so on failure the event has
                        // no data field at all.
                        jobj.put("data", null);
                    }
                    if (context != null) {
                        context.dispatchStatusEventAsync(jobj.toString(), "");
                    } else {
                        Log.d(TAG, "dispatchStatusEventAsync canceled: context is null");
                    }
                } catch (JSONException e) {
                }
            }
        });
        return null;
    }
}
