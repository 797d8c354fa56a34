/*
 * Shows one restaurant on a map and, once the user's location is known, the travel distances to
 * it. onCreate takes the RestaurantCompact from the "restaurant" argument, and onViewCreated
 * either finishes the activity when there is none or adds a SupportMapFragment as a child and asks
 * it for the map, handing over a MapLoadedRunnable that calls retryLoad. retryLoad does nothing
 * until googleMap is set; then it settles permission and provider, and onUserLocation starts a
 * MapDistanceRequest from the user to the restaurant. showDirections needs both marker and
 * distanceResponse set. The pair of pending-location fields is shared by retryLoad, its listener,
 * removePendingLocationUpdate and onDestroyView.
 */
package com.application.zomato.restaurant.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.application.zomato.R;
import com.application.zomato.data.DistanceObject;
import com.application.zomato.data.DistanceResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.zomato.commons.ZLatLng;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.Locale;

/**
 * One restaurant on a map: a marker at the restaurant, its address and snippet below, and, once
 * the user's location is known, the driving and walking distance to it in the marker's window.
 * The arguments carry the RestaurantCompact under "restaurant".
 */
public class MapFragment extends Fragment {

    /**
     * Request code of the location permission prompt; onRequestPermissionsResult reacts only to
     * results that carry it.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 101;

    /**
     * Both retryLoad and onUserLocation return early while this is null, so no location work
     * starts before the map is set.
     */
    public GoogleMap googleMap;
    public View rootView;
    public RestaurantCompact restaurant;
    public String statusText;
    public String statusColor;
    public String timingText;
    public boolean hasStatus;
    public View restaurantStatusHeader;
    public NitroRestaurantSnippet restaurantSnippet;
    public boolean snippetHidden;
    /**
     * Set by onUserLocation just before the distance request starts.
     */
    public Location userLocation;
    public boolean followingUser;
    public RestaurantLocationProvider locationProvider;
    public String markerTitle;
    /**
     * showDirections writes into this marker's window and returns early while either the marker or
     * distanceResponse is null.
     */
    public Marker marker;
    public DistanceResponse distanceResponse;
    public String websiteUrl;
    /**
     * The manager and listener of a single location update still awaited, kept as a pair so that
     * removePendingLocationUpdate can cancel it; both are null when nothing is pending.
     */
    private LocationManager pendingLocationManager;
    private LocationListener pendingLocationListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be missing, in which case restaurant stays null and onViewCreated finishes
        // the activity.
        Bundle arguments = getArguments();
        if (arguments != null) {
            restaurant = (RestaurantCompact) arguments.getSerializable("restaurant");
        }
        // The marker title and the position provider exist only when a restaurant was passed.
        if (restaurant != null) {
            markerTitle = restaurant.getName();
            locationProvider = new RestaurantLocationProvider(restaurant);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_restaurant_map, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a restaurant there is nothing to show on the map.
        if (restaurant == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        // The map goes into the child fragment manager, so it lives and dies with this fragment's
        // view inside R.id.map_container.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();
        mapFragment.getMapAsync(new MapReadyListener(this, new MapLoadedRunnable(this)));
    }

    /** Icon of the restaurant marker. */
    public BitmapDescriptor getMarkerIcon() {
        // A fixed red default pin, whatever the restaurant.
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
    }

    /**
     * Looks for the user's location again: asks for the permission when it is missing, offers
     * the location settings when no provider is on, and otherwise takes the last known location
     * or waits for one update. The distance lookup starts once a location is known.
     */
    @SuppressLint("MissingPermission")
    public void retryLoad() {
        Context context = getContext();
        // Guards calls that arrive after detach, or before the map is ready, such as a permission
        // result coming back early.
        if (context == null || !isAdded() || googleMap == null) {
            return;
        }
        // The prompt appears only when both fine and coarse location are denied; holding either
        // one is enough to go on.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult, which calls this method again if
            // anything was granted.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // GPS is preferred over the network provider: with both on, GPS is used; with neither on,
        // the settings dialog is offered.
        String provider = null;
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider == null) {
            showLocationSettingsDialog(context);
            return;
        }
        // Can be null when the provider has no fix yet, in which case one fresh update is awaited
        // instead.
        Location lastKnown = locationManager.getLastKnownLocation(provider);
        if (lastKnown != null) {
            onUserLocation(lastKnown);
        } else {
            // Cancels an earlier wait first, so that two retries in a row leave a single listener
            // and start a single distance request.
            removePendingLocationUpdate();
            pendingLocationManager = locationManager;
            pendingLocationListener = new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    // The single update has been delivered, so the fields are cleared and a later
                    // removePendingLocationUpdate has nothing left to cancel.
                    pendingLocationManager = null;
                    pendingLocationListener = null;
                    onUserLocation(location);
                }
            };
            // The main looper makes the callback run on the UI thread, where the map and the
            // fragment's fields are touched.
            locationManager.requestSingleUpdate(provider, pendingLocationListener, Looper.getMainLooper());
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any awaited update so that no location callback reaches the fragment after its
        // view is gone.
        removePendingLocationUpdate();
        super.onDestroyView();
    }

    private void removePendingLocationUpdate() {
        // The fields are cleared whether or not an update was pending.
        if (pendingLocationManager != null && pendingLocationListener != null) {
            pendingLocationManager.removeUpdates(pendingLocationListener);
        }
        pendingLocationManager = null;
        pendingLocationListener = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Any single grant is enough: with coarse granted and fine denied, retryLoad runs
            // again and accepts coarse. When everything is denied, nothing happens.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    retryLoad();
                    return;
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void onUserLocation(Location location) {
        // A location can arrive after the fragment was detached or its map dropped; it is ignored
        // then.
        if (!isAdded() || googleMap == null || restaurant == null) {
            return;
        }
        userLocation = location;
        // Permission was already checked in retryLoad, which is the only path here.
        googleMap.setMyLocationEnabled(true);
        // The request runs on AsyncTask's thread pool rather than the serial default, so it does
        // not queue behind other tasks; the flag chooses metric or imperial units.
        new MapDistanceRequest(this,
                new ZLatLng(location.getLatitude(), location.getLongitude()),
                new ZLatLng(restaurant.getLatitude(), restaurant.getLongitude()),
                usesMetricUnits()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Miles and feet only where they are the customary units (US, Liberia, Myanmar). */
    private static boolean usesMetricUnits() {
        // For example "US" gives false (miles), while "GB" or a locale with no country gives true.
        String country = Locale.getDefault().getCountry();
        return !("US".equalsIgnoreCase(country) || "LR".equalsIgnoreCase(country)
                || "MM".equalsIgnoreCase(country));
    }

    private void showLocationSettingsDialog(Context context) {
        // Both buttons start without listeners; their real listeners are set after show().
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.my_location_btn_text_gps_off)
                .setPositiveButton(R.string.permission_dialog_gotosettings, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        // getButton returns the buttons only once the dialog is shown. A listener set this way
        // replaces the default one that dismisses the dialog, so the dialog is handed over to the
        // listener.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new LocationSettingsClickListener(this, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setOnClickListener(new DialogDismissClickListener(dialog));
    }

    /**
     * Writes each travel mode's distance and time from distanceResponse into the marker's window
     * and opens it.
     */
    public void showDirections() {
        // Without a marker or a distance response there is nothing to write.
        if (marker == null || distanceResponse == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (DistanceObject distanceObject : distanceResponse.getDistanceObjects()) {
            // Separates entries with a newline but adds none after the last.
            if (text.length() > 0) {
                text.append("\n");
            }
            // Any mode other than WALKING uses the driving format; a response of driving then
            // walking gives two lines in that order.
            int format = distanceObject.getTravelMode() == DistanceObject.TravelMode.WALKING
                    ? R.string.map_directions_walking : R.string.map_directions_driving;
            text.append(getString(format, distanceObject.getDistance(), distanceObject.getDuration()));
        }
        // Replacing the snippet and then calling showInfoWindow opens the window, or refreshes it
        // if it is already open.
        marker.setSnippet(text.toString());
        marker.showInfoWindow();
    }

    /** The restaurant's position on the map. */
    public static final class RestaurantLocationProvider {
        /**
         * Each getLatLng call builds a new LatLng from the restaurant's current coordinates.
         */
        private final RestaurantCompact restaurant;

        public RestaurantLocationProvider(RestaurantCompact restaurant) {
            this.restaurant = restaurant;
        }

        public LatLng getLatLng() {
            return new LatLng(restaurant.getLatitude(), restaurant.getLongitude());
        }
    }

    /** Runs once the map is set up: starts looking for the user's location. */
    public static final class MapLoadedRunnable implements Runnable {
        private final MapFragment fragment;

        public MapLoadedRunnable(MapFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Starts the location lookup once the map is ready, since retryLoad returns early
            // while googleMap is null.
            fragment.retryLoad();
        }
    }
}
