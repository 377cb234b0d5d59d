/*
 * Stand-in for Google Play services' client API (play-services-base/location/tasks), because no
 * Google Play services app exists under Robolectric. It hands on to android.location.LocationManager.
 * Only the members the app calls.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    private final int statusCode;

    ApiException(int statusCode) {
        super(String.valueOf(statusCode));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
