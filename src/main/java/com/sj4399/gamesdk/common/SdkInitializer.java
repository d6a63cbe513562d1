package com.sj4399.gamesdk.common;

import android.content.Context;

import com.baidu.location.LocationClient;

public class SdkInitializer {
    private static final SdkInitializer instance = new SdkInitializer();

    public static SdkInitializer getInstance() {
        return instance;
    }

    /** Keeps the device's location, which the nearby list and score submits send. */
    public void init(Context context) {
        // A null location clears the "location" key, since DataStore.put removes the key on null.
        DataStore.put("location", new LocationClient(context).getLastKnownLocation());
    }
}
