// Stand-in for the location service's client: answers the device's last known location from Android's location manager.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {
    private final Context context;

    public LocationClient(Context context) {
        this.context = context;
    }

    /** The device's last known location, or null when it has none or may not tell it. */
    public BDLocation getLastKnownLocation() {
        try {
            Location location = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location == null ? null : new BDLocation(location.getLatitude(), location.getLongitude());
        } catch (SecurityException e) {
            return null;
        }
    }
}
