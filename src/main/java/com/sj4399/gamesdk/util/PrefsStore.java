/*
 * Keeps strings in one private preferences file named ftnn_game_sdk; a User is stored as the text
 * UserSerializer makes and read back by get. Writes use apply, so they return before reaching
 * disk.
 */
package com.sj4399.gamesdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sj4399.gamesdk.internal.UserSerializer;
import com.sj4399.gamesdk.usercenter.model.User;

public class PrefsStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ftnn_game_sdk", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, User user) {
        put(context, key, UserSerializer.serialize(user));
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /** The object stored under the key, or null. */
    public static Object get(Context context, String key) {
        String value = getString(context, key);
        // A missing key gives null without calling the deserializer; callers cast the Object they
        // get.
        return value == null ? null : UserSerializer.deserialize(value);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
