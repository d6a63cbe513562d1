package com.sj4399.gamesdk.usercenter.dialog;

import android.view.View;

import com.sj4399.gamesdk.ane.FtnnFConstants;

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
        // The page stops first, then the cancel is reported with no user, and the dialog closes
        // last; the listener may be null.
        loginDialog.cancelLogin();
        if (loginDialog.loginListener != null) {
            loginDialog.loginListener.onComplete(FtnnFConstants.STATUS_LOGIN_CANCEL, null);
        }
        loginDialog.dismiss();
    }
}
