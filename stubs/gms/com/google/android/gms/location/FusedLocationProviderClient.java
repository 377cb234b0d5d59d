/*
 * Stand-in for Google Play services' client API (play-services-base/location/tasks), because no
 * Google Play services app exists under Robolectric. It hands on to android.location.LocationManager.
 * Only the members the app calls.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** The GPS provider's last known fix, or null when it has none. */
    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        LocationManager lm = context.getSystemService(LocationManager.class);
        return new Task<>(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER), null);
    }

    /** This client registers no callbacks, so there is nothing to remove. */
    public void removeLocationUpdates(LocationCallback callback) {
    }
}
