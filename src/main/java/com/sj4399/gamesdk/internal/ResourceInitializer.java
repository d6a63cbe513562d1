/*
 * Fills ResourceIds.Strings.networkUnavailable by name in the app's package;
 * FtnnGameSDK.getContext() must be set first, and a missing string gives 0.
 */
package com.sj4399.gamesdk.internal;

import android.content.res.Resources;

import com.sj4399.gamesdk.FtnnGameSDK;

public class ResourceInitializer {
    public static void init(Resources resources) {
        String packageName = FtnnGameSDK.getContext().getPackageName();
        ResourceIds.Strings.networkUnavailable = resources.getIdentifier("ftnn_network_unavailable", "string", packageName);
    }
}
