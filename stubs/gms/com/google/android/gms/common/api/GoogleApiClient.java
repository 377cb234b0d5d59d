/*
 * Stand-in for Google Play services' client API (play-services-base/location/tasks), because no
 * Google Play services app exists under Robolectric. It hands on to android.location.LocationManager.
 * Only the members the app calls.
 * connect() always succeeds: onConnected reaches the callbacks on the main thread. Location updates
 * requested through a client end when it disconnects (see FusedLocationProviderApi).
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(@Nullable Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    public static final class Builder {

        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.add(listener);
            return this;
        }

        /** Never called back: the stand-in's connection does not fail. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks);
        }
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private boolean conectado;

    private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    /** Not called by the app: the stand-in's FusedLocationProviderApi reaches LocationManager through it. */
    public Context getContext() {
        return context;
    }

    public void connect() {
        conectado = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            // A client disconnected before this runs is not reported as connected.
            if (!conectado) return;
            for (ConnectionCallbacks callback : callbacks) {
                callback.onConnected(null);
            }
        });
    }

    public void disconnect() {
        conectado = false;
    }

    public boolean isConnected() {
        return conectado;
    }
}
