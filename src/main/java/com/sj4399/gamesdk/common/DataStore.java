package com.sj4399.gamesdk.common;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Values the SDK shares between its parts while the process runs.
 */
public class DataStore {
    private static final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public static Object get(String key) {
        return values.get(key);
    }

    public static void put(String key, Object value) {
        // ConcurrentHashMap rejects null values, so null removes the key, and get then returns
        // null for it.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
