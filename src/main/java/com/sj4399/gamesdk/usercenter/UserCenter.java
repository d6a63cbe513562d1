/*
 * Runs sign-in and sign-out over the UserManager singleton, which the constructor initialises
 * through prepare. With a stored user, login keeps the listener and asks UserManager to check the
 * token, which answers through onResult; without one it opens LoginDialog.
 */
package com.sj4399.gamesdk.usercenter;

import android.content.Context;

import com.sj4399.gamesdk.ane.FtnnFConstants;
import com.sj4399.gamesdk.listeners.UserInterface;
import com.sj4399.gamesdk.usercenter.dialog.LoginDialog;
import com.sj4399.gamesdk.usercenter.model.User;
import com.sj4399.gamesdk.usercenter.model.UserManager;

/**
 * 登录与注销. A stored, unexpired token is checked with the server before it is used; otherwise the sign-in page opens.
 */
public class UserCenter implements UserInterface.OnCheckLoginListener {
    private final Context context;
    private UserInterface.OnLoginListener pendingLogin;

    public UserCenter(Context context) {
        this.context = context;
        prepare(context);
    }

    /**
     * Binds the user store to the context, before the screens read the signed-in user.
     */
    public static void prepare(Context context) {
        UserManager.init(context);
    }

    public void login(UserInterface.OnLoginListener listener) {
        if (UserManager.getInstance().isLoggedIn()) {
            pendingLogin = listener;
            UserManager.getInstance().checkLogin(this);
        } else {
            new LoginDialog(context, listener).show();
        }
    }

    @Override
    public void onResult(int code) {
        UserInterface.OnLoginListener listener = pendingLogin;
        // Cleared before any callback, so one result is delivered once; a second login before the
        // result replaces the waiting listener.
        pendingLogin = null;
        // Code 2 opens sign-in with the same listener; code 0 reports success with the current
        // user, and any other code reports a network error with no user.
        if (code == 2) {
            new LoginDialog(context, listener).show();
        } else if (listener != null) {
            listener.onComplete(code == 0 ? FtnnFConstants.STATUS_LOGIN_SUCCESS : FtnnFConstants.STATUS_NETWORK_ERROR, code == 0 ? getUser() : null);
        }
    }

    public void logout(UserInterface.OnLogoutListener listener) {
        UserManager.getInstance().clearUser();
        if (listener != null) {
            listener.onComplete(FtnnFConstants.STATUS_LOGOUT_COMPLETE);
        }
    }

    public User getUser() {
        return UserManager.getInstance().getCurrentUser();
    }
}
