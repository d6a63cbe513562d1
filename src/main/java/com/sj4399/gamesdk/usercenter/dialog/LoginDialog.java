/*
 * Shows the web login page in a dialog and turns the portal callback redirect into a saved,
 * reported login. onCreate loads the login address into the base class's webView with a
 * LoginWebClient. When that client sees a page start at the callback prefix, parseCallbackUrl
 * splits the query into decoded pairs. completeLogin then builds a User, saves it through
 * UserManager and reports success, and both dialogs close. Pressing back walks the web history
 * first; once none is left, it reports a cancel to the same listener and closes.
 */
package com.sj4399.gamesdk.usercenter.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.sj4399.gamesdk.ane.FtnnFConstants;
import com.sj4399.gamesdk.listeners.UserInterface;
import com.sj4399.gamesdk.usercenter.model.User;
import com.sj4399.gamesdk.usercenter.model.UserManager;
import com.sj4399.gamesdk.util.ActivityUtil;
import com.sj4399.gamesdk.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class LoginDialog extends BaseLoginDialog {
    private static final String TAG = LoginDialog.class.getSimpleName();
    /**
     * May be null, so every call to it is guarded.
     */
    UserInterface.OnLoginListener loginListener;
    private int registered = 0;

    public LoginDialog(Context context, UserInterface.OnLoginListener listener) {
        super(context, listener);
        this.loginListener = listener;

    }

    /**
     * Splits the query on "&" and each pair at its first "=", so values may themselves hold "=".
     * Pairs without "=" are dropped, and a repeated key keeps its last value. For example
     * "uid=7&display_name=A%20B&x" maps uid to "7" and display_name to "A B" and skips x. The
     * decode falls back to the platform default only if UTF-8 is unsupported.
     */
    private void parseCallbackUrl(String url) {
        String line = url.replace("http://www.portal.example/?", "");
        String[] keyValues = line.split("&");

        HashMap<String, String> map = new HashMap<>();
        for (String item : keyValues) {
            String[] param = item.split("=", 2);
            if (param.length > 1) {
                try {
                    map.put(param[0], URLDecoder.decode(param[1], "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    map.put(param[0], URLDecoder.decode(param[1]));
                }
            }
        }
        completeLogin(map);
    }

    /**
     * 此处负责保存用户信息和回调登录监听
     */
    private void completeLogin(HashMap<String, String> map) {
        User user = new User();
        user.setUid(map.get("uid"));
        user.setUserName(map.get("username"));
        user.setNickName(map.get("display_name"));
        try {
            // A missing expired_at passes null to Long.valueOf, which also throws
            // NumberFormatException, so missing and malformed values both land in the catch below.
            user.setExpiredAt(Long.valueOf(map.get("expired_at")));
        } catch (NumberFormatException e) {
            // With no readable expiry the token counts as expired, so the next login opens the page
        }
        user.setAccessToken(map.get("access_token"));
        // Saving comes before the listener call, so a listener that reads the stored user sees
        // this login.
        UserManager.getInstance().saveLogin(user);

        if (loginListener != null) {
            loginListener.onComplete(FtnnFConstants.STATUS_LOGIN_SUCCESS, user);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.setWebViewClient(new LoginWebClient());
        // Keeps the WebView from storing typed passwords and form entries.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        String loginUrl = ActivityUtil.getLoginUrl(getContext());
        webView.loadUrl(loginUrl);
        closeButton.setOnClickListener(new CloseListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with web history steps back one page inside the dialog instead of closing it.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        } else if (!webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            cancelLogin();
            if (loginListener != null) {
                loginListener.onComplete(FtnnFConstants.STATUS_LOGIN_CANCEL, null);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dismiss();
            return true;
        }

        // Other keys return false and are left to default handling.
        return false;
    }

    private class LoginWebClient extends BaseWebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The query part may carry the access token, so only the address is logged
            Logger.log(TAG, "login=" + url.split("\\?")[0]);
            // Marks that the register-and-authorize page was reached during this dialog.
            if (url.endsWith("registerAndAuthorize.do")) {
                registered = 1;
            }
            // Reaching the callback prefix ends the flow: the query is parsed and reported,
            // loading is stopped, and the dialogs close. Because the check runs at page start, the
            // callback page itself does not have to finish loading.
            if (url.startsWith("http://www.portal.example/?")) {
                parseCallbackUrl(url.replace("http://www.portal.example/?", ""));
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (webView != null) {
                    webView.stopLoading();
                }
                dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // sms: links go to the system through an ACTION_VIEW intent, and returning true keeps
            // the WebView from trying to load them itself.
            if (url.startsWith("sms:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


}
