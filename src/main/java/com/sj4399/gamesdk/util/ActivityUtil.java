/*
 * Static helpers: network state, the sign-in address, app settings from the manifest's meta-data,
 * form encoding and starting activities.
 */
package com.sj4399.gamesdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ActivityUtil {
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, read here as offline.
        return info != null && info.isConnected();
    }

    /** 登录页, for the app key in the manifest */
    public static String getLoginUrl(Context context) {
        return "https://dev.api.example/Rest?ac=login&app_key=" + getAppKey(context);
    }

    public static File getDataDir(Context context) {
        return context.getFilesDir();
    }

    public static String joinList(List list) {
        // Items are joined with |; e.g. [a, b] gives a|b.
        return TextUtils.join("|", list);
    }

    public static String getAppId(Context context) {
        return getMetaData(context, "ftnn_app_id");
    }

    public static String getAppKey(Context context) {
        return getMetaData(context, "ftnn_app_key");
    }

    public static String getAppSecret(Context context) {
        return getMetaData(context, "ftnn_app_secret");
    }

    /** A setting of the manifest's application, or null. */
    private static String getMetaData(Context context, String name) {
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // A numeric value in the manifest is read as a number, so String.valueOf turns e.g. 42
            // into "42"; a missing bundle or key gives null.
            return data == null || data.get(name) == null ? null : String.valueOf(data.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String encodeParams(Bundle params, String charset) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        for (String key : params.keySet()) {
            // Pairs are joined with & in the bundle's key order, both sides URL-encoded; e.g.
            // ac=list and a name of a b give ac=list&name=a+b, and a null value becomes the text
            // null.
            builder.append(builder.length() == 0 ? "" : "&").append(URLEncoder.encode(key, charset)).append('=')
                    .append(URLEncoder.encode(String.valueOf(params.get(key)), charset));
        }
        return builder.toString();
    }

    public static void startActivity(Context context, Class<?> cls, String key, Bundle extra) {
        Intent intent = new Intent(context, cls);
        // The bundle travels whole under the given key, so the target activity reads it with
        // getBundleExtra.
        intent.putExtra(key, extra);
        context.startActivity(intent);
    }
}
