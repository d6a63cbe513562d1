package com.sj4399.gamesdk.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sj4399.gamesdk.FtnnGameSDK;
import com.sj4399.gamesdk.usercenter.model.User;

public class FtnnFGetUser implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // The signed-in user as JSON text, or null when nobody is signed in.
        User user = FtnnGameSDK.getInstance().getUser();
        // user() cannot return null here, since user was checked; the result is JSON text, not an
        // object.
        return user == null ? null : FREObject.newObject(FtnnFEvents.user(user).toString());
    }
}
