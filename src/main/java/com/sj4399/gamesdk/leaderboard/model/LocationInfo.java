package com.sj4399.gamesdk.leaderboard.model;

import java.util.HashMap;

/**
 * The device's place: form fields of the nearby list and of a score submit.
 */
public class LocationInfo extends HashMap<String, Object> {
    /**
     * ApiClient sends each value as String.valueOf text, e.g. 30.5 as "30.5".
     */
    public void setLatitude(double latitude) {
        put("latitude", latitude);
    }

    public void setLongitude(double longitude) {
        put("longitude", longitude);
    }
}
