/*
 * Callback types of the user center: sign-in reports a status and the user, sign-out only a
 * status, and the token check a result code.
 */
package com.sj4399.gamesdk.listeners;

import com.sj4399.gamesdk.usercenter.model.User;

public final class UserInterface {
    public interface OnLoginListener {
        public void onComplete(int status, User user);
    }

    public interface OnLogoutListener {
        public void onComplete(int status);
    }

    /** 0 token valid, 1 network fault, 2 token invalid */
    public interface OnCheckLoginListener {
        public void onResult(int code);
    }
}
