/*
 * Bridges script's getRankingList to the SDK, reading up to three numeric arguments and returning
 * null at once. The page of results reaches script later as a status event whose JSON holds the
 * list under data.
 */
package com.sj4399.gamesdk.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sj4399.gamesdk.FtnnGameSDK;
import com.sj4399.gamesdk.listeners.LeaderboardInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FtnnFGetRankingList implements FREFunction
{
    private static final String TAG = "FtnnFGetRankingList";
    
    @Override
    public FREObject call(final FREContext context, FREObject[] args) {
        int lbId = 0;
        try {
            lbId = args[0].getAsInt();
        } catch (Exception e) {
        }
        // Each argument falls back to its own default when absent or unreadable; for example,
        // arguments [5] give board 5, page 1 and 20 entries per page.
        int pageNum = 1;
        try {
            pageNum = args[1].getAsInt();
        } catch (Exception e) {
        }
        int pageSize = 20;
        try {
            pageSize = args[2].getAsInt();
        } catch (Exception e) {
        }
        
        FtnnGameSDK.getInstance().getRankingList(lbId, pageNum, pageSize, new LeaderboardInterface.OnGetRankingListDataListener() {
            @Override
            public void onFinished(String data) {
                JSONObject jobj = new JSONObject();
                try {
                    jobj.put("callbackType", FtnnFConstants.CB_GET_RANKING_LIST);
                    jobj.put("code", 0);
                    if (data != null) {
                        // The data must be JSON array text here; anything else throws, is
                        // swallowed, and no event is dispatched.
                        JSONArray dataJson = new JSONArray(data);
                        jobj.put("data", dataJson);
                    } else {
                        // Null data removes the key, so a failed request arrives with code 0 and
                        // no data field.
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
