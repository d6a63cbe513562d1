package com.sj4399.gamesdk.usercenter;

import android.content.Context;

import com.sj4399.gamesdk.usercenter.model.UserManager;

public class UserCenter {
    /**
     * Binds the user store to the context, before the screens read the signed-in user.
     */
    public static void prepare(Context context) {
        UserManager.init(context);
    }
}
