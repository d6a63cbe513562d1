/*
 * Starts the SDK login and returns null at once; the outcome comes later as a status event.
 */
package com.sj4399.gamesdk.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sj4399.gamesdk.FtnnGameSDK;
import com.sj4399.gamesdk.listeners.UserInterface;
import com.sj4399.gamesdk.usercenter.model.User;

public class FtnnFLogin implements FREFunction {
    @Override
    public FREObject call(final FREContext context, FREObject[] args) {
        FtnnGameSDK.getInstance().doLogin(new UserInterface.OnLoginListener() {
            @Override
            public void onComplete(int status, User user) {
                // The user JSON holds uid, userName and nickName, and is null when the SDK passes
                // no user.
                FtnnFEvents.dispatch(context, FtnnFConstants.CB_LOGIN, status, "data", FtnnFEvents.user(user));
            }
        });
        return null;
    }
}
