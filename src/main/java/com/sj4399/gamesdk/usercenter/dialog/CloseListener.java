package com.sj4399.gamesdk.usercenter.dialog;

import android.view.View;

/**
 * The close button ends sign-in as Back does on the first page.
 */
class CloseListener implements View.OnClickListener {
    private final LoginDialog loginDialog;

    CloseListener(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onClick(View v) {
        loginDialog.cancelLogin();
        if (loginDialog.loginListener != null) {
            loginDialog.loginListener.onComplete(101, null);
        }
        loginDialog.dismiss();
    }
}
