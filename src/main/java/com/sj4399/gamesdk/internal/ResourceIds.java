package com.sj4399.gamesdk.internal;

/**
 * Resource ids looked up by name, since the host app merges the SDK's resources under its own package.
 */
public class ResourceIds {
    public static class Strings {
        /**
         * This stays 0 until ResourceInitializer.init runs, or when no string has that name.
         */
        public static int networkUnavailable;
    }
}
