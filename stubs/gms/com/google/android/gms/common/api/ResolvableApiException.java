/*
 * Stand-in for Google Play services' client API (play-services-base/location/tasks), because no
 * Google Play services app exists under Robolectric. It hands on to android.location.LocationManager.
 * Only the members the app calls.
 * The resolution is the system location settings screen, started for a result.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;

public class ResolvableApiException extends ApiException {

    public ResolvableApiException(int statusCode) {
        super(statusCode);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }
}
