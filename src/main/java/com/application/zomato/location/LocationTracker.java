/*
 * Tracks the device location for the app and passes state changes to registered LocationCallback
 * listeners. It handles Play services location settings results, connection callbacks, and both
 * platform and Play services location updates. Most state lives on the ZomatoApp singleton:
 * locationState, saved coordinates, cityId and the location manager. stopTracking and
 * resumeTracking reset these fields, and onLocationChanged fills them. Platform updates for this
 * object are removed after each location callback.
 */
package com.application.zomato.location;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.application.zomato.app.ZomatoApp;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.library.zomato.ordering.utils.CommonUtils3;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;

import java.util.ArrayList;
import java.util.Iterator;

public final class LocationTracker implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, ResultCallback<Result>, com.google.android.gms.location.LocationListener {
    /**
     * Last fix received, kept here and also written as strings to the lat1 and lon1 preferences.
     */
    public double latitude;
    public double longitude;
    public ZomatoApp app;
    /**
     * Notified in list order on the calling thread; iteration is fail-fast, so adding or removing
     * a listener from inside a callback throws ConcurrentModificationException.
     */
    public ArrayList<LocationCallback> listeners;
    /**
     * resumeTracking does nothing unless this is true; the constructor starts it false.
     */
    public boolean tracking;
    /** Set when a screen has asked for the current location; read from the name. */
    public boolean locationRequested;

    public LocationTracker() {
        this.tracking = false;
        this.listeners = new ArrayList<>();
        this.app = ZomatoApp.instance;
        // Describes a settings check that always shows the dialog, with one request at priority
        // 102 (balanced power accuracy in Play services), a 50000 ms (50 s) interval and a 2000 ms
        // (2 s) fastest interval.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.setAlwaysShow(true);
        LocationRequest locationRequest = LocationRequest.create();
        CommonUtils3.checkValidPriority(102);
        locationRequest.setPriority(102);
        locationRequest.setInterval(50000L);
        locationRequest.setFastestInterval(2000L);
        builder.addLocationRequest(locationRequest);
        builder.build();
    }

    @Override
    public final void onResult(Result result) {
        // These are the Play services status codes: 0 is success, 6 means the user can resolve the
        // settings, and 8502 means the settings cannot be changed; any other code returns without
        // notifying anyone.
        int statusCode = ((LocationSettingsResult) result).getStatus().getStatusCode();
        if (statusCode == 0) {
            // The settings already allow location: updates start.
            this.app.startLocationUpdates();
            return;
        }
        if (statusCode != 6) {
            if (statusCode == 8502) {
                Iterator<LocationCallback> it = this.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onLocationError("locationSettingsInadequate");
                }
            }
            return;
        }
        // For a resolvable status, listeners hear about it first, and updates start only when the
        // secure location_mode setting reads 1. Reading it without a default throws
        // SettingNotFoundException if the setting is absent, which is logged.
        Iterator<LocationCallback> it2 = this.listeners.iterator();
        while (it2.hasNext()) {
            it2.next().onSettingsResolved();
        }
        try {
            if (Settings.Secure.getInt(this.app.getContentResolver(), "location_mode") == 1) {
                this.app.startLocationUpdates();
            }
        } catch (Exception e2) {
            CrashReporter.logException(e2);
        }
    }

    /**
     * Clears the app's saved location (state 1, coordinates 0.0, city 0), then removes this
     * object's platform updates. Failures there are swallowed, so every listener still gets
     * onLocationStopped.
     */
    public final void stopTracking() {
        ZomatoApp zomatoApp = this.app;
        zomatoApp.locationState = 1;
        zomatoApp.savedLatitude = 0.0;
        zomatoApp.savedLongitude = 0.0;
        zomatoApp.cityId = 0;
        LocationManager locationManager = zomatoApp.locationManager;
        if (locationManager != null) {
            try {
                locationManager.removeUpdates(this);
            } catch (SecurityException e2) {
                e2.toString();
            } catch (Exception e3) {
                e3.toString();
            }
        }
        Iterator<LocationCallback> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onLocationStopped();
        }
    }

    /**
     * Resets the same fields as stopTracking but sets state 0, leaves platform updates registered
     * and sends onLocationReset instead.
     */
    public final void resumeTracking() {
        if (this.tracking) {
            ZomatoApp zomatoApp = this.app;
            zomatoApp.locationState = 0;
            zomatoApp.savedLatitude = 0.0;
            zomatoApp.savedLongitude = 0.0;
            zomatoApp.cityId = 0;
            long seconds = System.currentTimeMillis() / 1000;
            zomatoApp.getClass();
            Iterator<LocationCallback> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onLocationReset();
            }
        }
    }

    /**
     * bool must not be null, since unboxing a null Boolean throws NullPointerException; true also
     * sets app state 5, and listeners get the reason either way.
     */
    public final void notifyError(Boolean bool, String reason) {
        if (bool.booleanValue()) {
            this.app.locationState = 5;
        }
        Iterator<LocationCallback> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onLocationError(reason);
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // Exceptions raised while checking for location hardware are logged here instead of
        // reaching the Play services caller.
        try {
            PackageManager packageManager = this.app.getPackageManager();
            if (packageManager.hasSystemFeature("android.hardware.location") || packageManager.hasSystemFeature("android.hardware.location.gps") || packageManager.hasSystemFeature("android.hardware.location.network")) {
                // Fails with a NullPointerException, which is logged below.
                throw null;
            }
        } catch (SecurityException e2) {
            CrashReporter.logException(e2);
            e2.toString();
        } catch (Exception e3) {
            CrashReporter.logException(e3);
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // A failed Play services connection still starts the app's own location updates, the same
        // call used after a successful settings check.
        this.app.startLocationUpdates();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onLocationChanged(Location location) {
        ZomatoApp zomatoApp = this.app;
        long seconds = System.currentTimeMillis() / 1000;
        zomatoApp.getClass();
        // A null location skips storage and notifications but still reaches the update removal
        // below.
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            // Concatenating with an empty string stores the decimal text, so a latitude of 12.97
            // is saved as "12.97".
            SharedPrefs.putString("lat1", this.latitude + "");
            SharedPrefs.putString("lon1", this.longitude + "");
            ZomatoApp zomatoApp3 = this.app;
            ZomatoApp.DelayedLocationTask delayedLocationTask = zomatoApp3.locationTask;
            if (delayedLocationTask != null) {
                // Any pending delayed task is marked as needing no refresh, since a fix has just
                // arrived.
                delayedLocationTask.shouldRefreshLocation = false;
            }
            // State becomes 2 for a found location, or 5 while the app has no city id. For
            // example, after stopTracking or resumeTracking set cityId to 0, the next fix leaves
            // state 5.
            zomatoApp3.locationState = 2;
            if (zomatoApp3.cityId == 0) {
                zomatoApp3.locationState = 5;
            }
            Iterator<LocationCallback> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onLocationFound(location);
            }
        }
        // Removing updates after every callback ends this registration, so another fix needs a new
        // request; errors are logged or dropped so the callback itself never throws.
        LocationManager locationManager = this.app.locationManager;
        if (locationManager != null) {
            try {
                locationManager.removeUpdates(this);
            } catch (SecurityException e2) {
                e2.toString();
            } catch (Throwable th) {
                CrashReporter.logException(th);
            }
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        ZomatoApp zomatoApp = this.app;
        long seconds = System.currentTimeMillis() / 1000;
        zomatoApp.getClass();
    }

    @Override
    public final void onProviderEnabled(String provider) {
        ZomatoApp zomatoApp = this.app;
        long seconds = System.currentTimeMillis() / 1000;
        zomatoApp.getClass();
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        ZomatoApp zomatoApp = this.app;
        long seconds = System.currentTimeMillis() / 1000;
        zomatoApp.getClass();
    }
}
