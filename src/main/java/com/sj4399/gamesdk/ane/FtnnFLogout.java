/*
 * Starts the SDK logout and returns null at once; the listener later dispatches the status as a
 * logout event.
 */
package com.sj4399.gamesdk.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sj4399.gamesdk.FtnnGameSDK;
import com.sj4399.gamesdk.listeners.UserInterface;

public class FtnnFLogout implements FREFunction {
    @Override
    public FREObject call(final FREContext context, FREObject[] args) {
        FtnnGameSDK.getInstance().doLogout(new UserInterface.OnLogoutListener() {
            @Override
            public void onComplete(int status) {
                // The event carries the callback type and the status code, with data put as null.
                FtnnFEvents.dispatch(context, FtnnFConstants.CB_LOGOUT, status, "data", null);
            }
        });
        return null;
    }
}
