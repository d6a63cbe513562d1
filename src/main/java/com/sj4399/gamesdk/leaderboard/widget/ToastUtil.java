/*
 * Toast helpers: success text is parsed as HTML so its markup shows as styling, while failure text
 * is shown as given.
 */
package com.sj4399.gamesdk.leaderboard.widget;

import android.content.Context;
import android.text.Html;

import com.sj4399.gamesdk.util.ToastUtils;

public class ToastUtil {
    public static void showSuccess(Context context, String html) {
        ToastUtils.show(context, Html.fromHtml(html));
    }

    public static void showFailure(Context context, String text) {
        ToastUtils.show(context, text);
    }
}
