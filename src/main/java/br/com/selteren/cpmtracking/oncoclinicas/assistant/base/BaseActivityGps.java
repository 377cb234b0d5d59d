/*
 * Adds location tracking to BaseActivity. onCreate gets a fused location client and builds a
 * GoogleApiClient, onStart connects it, and onConnected builds the LocationRequest. Subclasses
 * call startLocation to receive updates through onLocationChanged, or getLastLocation for a single
 * fix; both write the latitude and longitude strings that subclasses read. startLocation uses the
 * request built in onConnected, so it needs the client to have connected first. stopLocation
 * removes the updates, and onDestroy disconnects the client and cancels timerGps when a subclass
 * has set it.
 */
package br.com.selteren.cpmtracking.oncoclinicas.assistant.base;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.Timer;

public class BaseActivityGps extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    // Requer o acesso às permissões:
    // - android.permission.ACCESS_FINE_LOCATION
    // - android.permission.ACCESS_COARSE_LOCATION.
    protected Timer timerGps;

    private GoogleApiClient mGoogleApiClient;
    private FusedLocationProviderClient mLocationService;
    private LocationRequest mLocationRequest;

    /**
     * Last coordinates as decimal strings, empty until the first fix; getLastLocation and
     * onLocationChanged overwrite them.
     */
    protected String latitude = "";
    protected String longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationService = LocationServices.getFusedLocationProviderClient(getApplicationContext());
        getGoogleApi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connects on every start; the outcome arrives in onConnected or onConnectionFailed, and
        // the client is disconnected only in onDestroy.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGoogleApiClient != null) mGoogleApiClient.disconnect();
        if (timerGps != null) timerGps.cancel();
    }

    private void getGoogleApi() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    @SuppressLint("MissingPermission")
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Values are milliseconds: updates every 2000 ms, delivered at most once every 1000 ms
        // when other requests supply fixes sooner.
        mLocationRequest.setInterval(2000L);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @SuppressLint("MissingPermission")
    protected void getLastLocation(){
        // Without location permission it returns at once, leaving latitude and longitude
        // unchanged.
        if (!permissao.isGrantedLocalizacao()) return;

        // The fix arrives later on the success listener, so the fields change after this method
        // returns; any exception inside is only logged.
        mLocationService.getLastLocation().addOnSuccessListener(location -> {
            try {
                String lat = String.valueOf(location.getLatitude());
                String lon = String.valueOf(location.getLongitude());

                if (!lat.equals("") && !lon.equals("")) {
                    latitude = lat;
                    longitude = lon;
                    Log.d(TAG, String.format("mNewLocation: Lat: %s, Lon: %s", latitude, longitude));

                } else {
                    Log.d(TAG, "startLocation: Nenhum GPS encontrado!");
                }
            } catch (Exception e) {
                Log.e(TAG, "getLastLocation: Erro", e);
            }
        });
    }

    protected void stopLocation() {
        mLocationService.removeLocationUpdates(new LocationCallback());
        // Removes this activity as the listener registered by startLocation, posted to the UI
        // thread like the request.
        runOnUiThread(() -> LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, BaseActivityGps.this));
    }

    @SuppressLint("MissingPermission")
    protected void startLocation() {
        // Registers this activity as the LocationListener, so each update lands in
        // onLocationChanged.
        runOnUiThread(() -> LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this));
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            String lat = String.valueOf(location.getLatitude());
            String lon = String.valueOf(location.getLongitude());

            // A fix whose coordinates format as empty or as "null" is skipped, keeping the
            // previous values.
            if ((lat.equals("")) || (lat.equals("null")) || (lon.equals("")) || (lon.equals("null"))) return;

            latitude = lat;
            longitude = lon;
            Log.d(TAG, String.format("mNewLocation: Lat: %s, Lon: %s", latitude, longitude));

        } catch (Exception e) {
            Log.e(TAG, "onLocationChanged: Erro", e);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The request is built only once the client connects.
        this.createLocationRequest();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Suspension and failure are only logged; nothing here tries to reconnect.
        Log.d("Google Play Services", "Conexão com LocationServices foi suspensa");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("Google Play Services", "Conexão com LocationServices falhou");
    }

}
