/*
 * A plain ProgressDialog; the sign-in dialog shows it while a page loads.
 */
package com.sj4399.gamesdk.usercenter.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
