/*
 * Hosts a sign-in WebView in an untitled dialog and keeps a LoadingDialog in step with page loads
 * through BaseWebViewClient. The views and the loading dialog exist only after onCreate, so
 * cancelLogin and the client need the dialog to have been shown first.
 */
package com.sj4399.gamesdk.usercenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sj4399.gamesdk.R;
import com.sj4399.gamesdk.listeners.UserInterface;

/**
 * The sign-in page in a WebView, with a close button and a loading dialog while a page loads.
 */
public class BaseLoginDialog extends Dialog {
    protected final Context context;
    protected WebView webView;
    protected View closeButton;
    /**
     * Shared by the client's callbacks and cancelLogin.
     */
    protected LoadingDialog dialog;

    public BaseLoginDialog(Context context, UserInterface.OnLoginListener listener) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ftnn_login_dialog);
        webView = findViewById(R.id.ftnn_login_web);
        closeButton = findViewById(R.id.ftnn_login_close);
        dialog = new LoadingDialog(context);
        dialog.setMessage(context.getString(R.string.ftnn_loading));
    }

    /** Stops the page, and its loading dialog, when the player leaves sign-in. */
    void cancelLogin() {
        webView.stopLoading();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected class BaseWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A redirect starts another page before the first finishes, so the isShowing checks
            // keep show and dismiss from repeating.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
