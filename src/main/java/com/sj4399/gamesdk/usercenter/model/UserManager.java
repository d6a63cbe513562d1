/*
 * Holds one process-wide UserManager; init builds a new one on each call, replacing the last, and
 * getInstance returns null until init has run. The overrides only forward to UserStore.
 */
package com.sj4399.gamesdk.usercenter.model;

import android.content.Context;

/**
 * The signed-in user, kept by UserStore in the preferences and the udata file.
 */
public class UserManager extends UserStore {
    private static UserManager instance;

    private UserManager(Context context) {
        super(context);
    }

    public static synchronized void init(Context context) {
        instance = new UserManager(context);
    }

    public static synchronized UserManager getInstance() {
        return instance;
    }

    @Override
    public void saveLogin(User user) {
        super.saveLogin(user);
    }

    @Override
    public boolean isLoggedIn() {
        return super.isLoggedIn();
    }

    @Override
    public void clearUser() {
        super.clearUser();
    }

    /**
     * Returns UserStore's getUser unchanged.
     */
    public User getCurrentUser() {
        return getUser();
    }
}
