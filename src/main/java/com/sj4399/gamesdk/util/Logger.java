/*
 * Wraps android.util.Log: log writes info under the SDK tag or a given one, debug and error take a
 * tag, and error prints a null message as null.
 */
package com.sj4399.gamesdk.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "FtnnGameSDK";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
