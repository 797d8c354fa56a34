/*
 * Finishes map setup once Google Maps delivers a GoogleMap, writing the map and derived state back
 * onto MapFragment. A null map cannot be used, so the user is asked to update Play services and
 * the activity closes. Otherwise it fills in the status header and address and hands the map to
 * MapWrapperLayout. It then shows either the restaurant snippet or a set of fallback map
 * listeners, adds the restaurant marker and moves the camera to it. The optional ready callback
 * runs last, once all this state is in place.
 */
package com.application.zomato.restaurant.map;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.restaurant.MapWrapperLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class MapReadyListener implements OnMapReadyCallback {
    /**
     * May be null; when present it runs only after a successful setup, never when the map is null.
     */
    public final Runnable readyCallback;
    public final MapFragment fragment;

    public MapReadyListener(MapFragment fragment, MapFragment.MapLoadedRunnable callback) {
        this.fragment = fragment;
        this.readyCallback = callback;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        fragment.googleMap = googleMap;
        if (fragment.googleMap == null) {
            Toast.makeText(fragment.getActivity(),
                    ResourceHelper.getString(R.string.update_google_play_services),
                    Toast.LENGTH_SHORT).show();
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        } else {
            fragment.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            fragment.googleMap.getUiSettings().setMapToolbarEnabled(false);
            final MapWrapperLayout mapWrapperLayout = fragment.rootView.
                    findViewById(R.id.map_relative_layout);
            fragment.restaurantStatusHeader = fragment.rootView.
                    findViewById(R.id.restaurant_status_header);
            final NitroTextView restaurantTiming = fragment.rootView.
                    findViewById(R.id.restaurant_timing);
            final NitroTextView restaurantTimingDot = fragment.rootView.
                    findViewById(R.id.restaurant_timing_dot);
            final ZTextButton restaurantStatus = fragment.rootView.
                    findViewById(R.id.restaurant_status);

            // The status header is shown only when statusText is non-empty; hasStatus records the
            // outcome for the margin adjustment further down.
            if (!TextUtils.isEmpty(fragment.statusText)) {
                fragment.restaurantStatusHeader.setVisibility(View.VISIBLE);
                restaurantStatus.setText(fragment.statusText);
                // statusColor is a color resource name resolved at runtime; an empty name keeps
                // the button's current color.
                if (!TextUtils.isEmpty(fragment.statusColor)) {
                    restaurantStatus.setColor(ResourceHelper.
                            getColorByName(fragment.statusColor));
                }
                // Without timing text, both the timing label and its separator dot are hidden, so
                // no stray dot is left showing.
                if (!TextUtils.isEmpty(fragment.timingText)) {
                    restaurantTiming.setText(fragment.timingText);
                } else {
                    restaurantTiming.setVisibility(View.GONE);
                    restaurantTimingDot.setVisibility(View.GONE);
                }
                fragment.hasStatus = true;
            } else {
                fragment.restaurantStatusHeader.setVisibility(View.GONE);
                fragment.hasStatus = false;
            }

            // 10dp converted to pixels, rounded
            int bottomOffsetPixels = (int) (fragment.getActivity().getResources()
                    .getDisplayMetrics().density * 10.0F + 0.5F);
            // Example: at density 2.625, 2.625 * 10 + 0.5 = 26.75, which truncates to 26 pixels;
            // the added 0.5 makes the int cast round to the nearest pixel.
            mapWrapperLayout.map = fragment.googleMap;
            mapWrapperLayout.bottomOffsetPixels = bottomOffsetPixels;

            fragment.restaurantSnippet = (NitroRestaurantSnippet) fragment.rootView.
                    findViewById(R.id.restaurantSnippet);
            LinearLayout addressLayout = (LinearLayout) fragment.rootView.
                    findViewById(R.id.maps_address_container);
            NitroTextView addressText = (NitroTextView) fragment.rootView.
                    findViewById(R.id.restaurant_address);

            // The address block is hidden as a whole when the restaurant has no address.
            if (!TextUtils.isEmpty(fragment.restaurant.getAddress())) {
                addressLayout.setVisibility(View.VISIBLE);
                addressText.setText(fragment.restaurant.getAddress());
            } else {
                addressLayout.setVisibility(View.GONE);
            }

            RestaurantSnippetData mapsCarousalDataBean = new RestaurantSnippetData();

            // The snippet needs a name, at least one form of locality and an aggregate rating. If
            // any is missing, or snippetHidden is set, the snippet is hidden and the fallback
            // listeners are installed instead.
            if (fragment.snippetHidden || TextUtils.isEmpty(fragment.restaurant.getName()) ||
                    (TextUtils.isEmpty(fragment.restaurant.getLocality()) &&
                            TextUtils.isEmpty(fragment.restaurant.getLocalityVerbose())) ||
                    TextUtils.isEmpty(fragment.restaurant.getUserRating().getAggregateRating())) {
                fragment.restaurantSnippet.setVisibility(View.GONE);
                if (fragment.hasStatus) {
                    // With the snippet gone, the status header gets new full-width, wrap-content
                    // params whose only margin is the nitro_padding_16 top offset, replacing any
                    // margins it had.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = ResourceHelper.
                            getDimensionPixelOffset(R.dimen.nitro_padding_16);
                    fragment.restaurantStatusHeader.setLayoutParams(params);
                }
                // Each press toggles followingUser. When the flag is set, the camera goes to the
                // user's location and the flag clears; otherwise the camera goes to the marker
                // position from locationProvider and the flag is set. Returning true consumes the
                // press, so the map's default centering never runs, even when userLocation is null
                // and nothing moves.
                fragment.googleMap.setOnMyLocationButtonClickListener
                        (new GoogleMap.OnMyLocationButtonClickListener() {
                            @Override
                            public final boolean onMyLocationButtonClick() {
                                if (fragment.userLocation != null) {
                                    if (fragment.followingUser) {
                                        fragment.googleMap.animateCamera(CameraUpdateFactory.
                                                newLatLng(new LatLng
                                                        (fragment.userLocation.getLatitude(),
                                                                fragment.userLocation.getLongitude())));
                                        fragment.followingUser = false;
                                    } else {
                                        fragment.googleMap.animateCamera(CameraUpdateFactory.
                                                newLatLng(fragment.locationProvider.getLatLng()));
                                        fragment.followingUser = true;
                                    }
                                }
                                return true;
                            }
                        });

                // Both methods return null, so the map draws its default info window;
                // getInfoContents only records the tapped marker on the wrapper and clears the
                // wrapper's infoWindow.
                fragment.googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                    @Override
                    public final View getInfoWindow(Marker marker) {
                        return null;
                    }

                    @Override
                    public final View getInfoContents(Marker marker) {
                        mapWrapperLayout.marker = marker;
                        mapWrapperLayout.infoWindow = null;
                        return null;
                    }
                });

            } else {
                mapsCarousalDataBean.setRestaurantName(fragment.restaurant.getName());
                // The snippet address prefers the verbose locality and falls back to the short
                // one; the condition above guarantees that one of them is non-empty.
                mapsCarousalDataBean.setRestaurantAddress(!TextUtils.isEmpty(
                        fragment.restaurant.getLocalityVerbose()) ?
                        fragment.restaurant.getLocalityVerbose() :
                        fragment.restaurant.getLocality());
                mapsCarousalDataBean.setRestaurantRating(fragment.restaurant.getUserRating());
                mapsCarousalDataBean.setRestaurantLogoUrl(fragment.restaurant.getThumbimage());
                mapsCarousalDataBean.setRestaurantSnippetType(4);

                fragment.restaurantSnippet.setRestaurantSnippetData(mapsCarousalDataBean);
                fragment.restaurantSnippet.binding.snippetContainer.setBackgroundColor
                        (ResourceHelper.getColor(R.color.color_white));
            }

            // followingUser starts true, so the first my-location press moves the camera to the
            // user. Any Throwable from building the marker icon, adding the marker or animating is
            // logged to CrashReporter and setup continues, so the info window listener and the
            // ready callback are still installed.
            try {
                if (fragment.googleMap != null) {
                    fragment.followingUser = true;
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(fragment.locationProvider.getLatLng())
                            .title(fragment.markerTitle);
                    markerOptions.icon(fragment.getMarkerIcon());
                    fragment.googleMap.getUiSettings().setScrollGesturesEnabled(true);
                    fragment.marker = fragment.googleMap.addMarker(markerOptions);
                    // Zooms to level 14 on the marker over 200 ms; the empty callback means
                    // nothing follows the animation.
                    fragment.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            fragment.locationProvider.getLatLng(), 14.0F), 200,
                            new EmptyCancelableCallback());
                }
            } catch (Throwable e) {
                CrashReporter.logException(e);
            }
            // Tapping the marker's info window retries loading only while the user location is
            // still unknown.
            fragment.googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public final void onInfoWindowClick(Marker marker) {
                    if (fragment.userLocation == null) {
                        fragment.retryLoad();
                    }
                }
            });
            if (readyCallback != null) {
                readyCallback.run();
            }
        }
    }
}
