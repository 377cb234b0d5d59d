/*
 * Stand-in for Google Play services' client API (play-services-base/location/tasks), because no
 * Google Play services app exists under Robolectric. It hands on to android.location.LocationManager.
 * Only the members the app calls.
 * Requests become GPS-provider updates of the client's LocationManager, delivered on the main
 * thread until removed or until the client disconnects.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {

    private final Map<LocationListener, android.location.LocationListener> pontes = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager lm = client.getContext().getSystemService(LocationManager.class);
        android.location.LocationListener ponte = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (client.isConnected()) {
                    listener.onLocationChanged(location);
                } else {
                    // Disconnecting the client ends its updates.
                    lm.removeUpdates(this);
                    pontes.remove(listener);
                }
            }
        };
        pontes.put(listener, ponte);
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.fastestInterval, 0f, ponte, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener ponte = pontes.remove(listener);
        if (ponte != null) {
            client.getContext().getSystemService(LocationManager.class).removeUpdates(ponte);
        }
    }
}
