/*
 * Stand-in for Google Play services' client API (play-services-base/location/tasks), because no
 * Google Play services app exists under Robolectric. It hands on to android.location.LocationManager.
 * Only the members the app calls.
 * The settings suffice when the GPS provider is on; otherwise the check fails with a resolvable
 * RESOLUTION_REQUIRED.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;

public class SettingsClient {

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager lm = context.getSystemService(LocationManager.class);
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return new Task<>(new LocationSettingsResponse(), null);
        }
        return new Task<>(null, new ResolvableApiException(LocationSettingsStatusCodes.RESOLUTION_REQUIRED));
    }
}
