/*
 * Stand-in for Google Play services' client API (play-services-base/location/tasks), because no
 * Google Play services app exists under Robolectric. It hands on to android.location.LocationManager.
 * Only the members the app calls.
 * The app only passes a new, never registered callback to removeLocationUpdates.
 */
package com.google.android.gms.location;

public class LocationCallback {
}
