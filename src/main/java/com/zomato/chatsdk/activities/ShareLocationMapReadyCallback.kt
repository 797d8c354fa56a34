/*
 * Configures the share-location map once it is ready. It stores the map on the activity and turns
 * off most gestures and on-map controls. It also fixes the padding, zoom bounds and style. The
 * my-location layer is shown only when a location permission is held and location is switched on
 * for the device.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.application.zomato.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.utils.dpToPxXdpi

/**
 * Implementation of [OnMapReadyCallback] for [ChatSdkShareLocationActivity].
 *
 * @property activity The activity whose map is configured.
 */
class ShareLocationMapReadyCallback(private val activity: ChatSdkShareLocationActivity) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        activity.googleMap = googleMap

        // Zoom and tilt gestures, the my-location button, the compass, the indoor picker and the
        // map toolbar are all disabled. Scroll and rotate gestures keep their defaults.
        googleMap.uiSettings.apply {
            isZoomGesturesEnabled = false
            isMyLocationButtonEnabled = false
            isCompassEnabled = false
            isIndoorLevelPickerEnabled = false
            isMapToolbarEnabled = false
            isTiltGesturesEnabled = false
        }
        googleMap.apply {
            setIndoorEnabled(false)
            isTrafficEnabled = false
            // Only the bottom edge is padded, by the nano spacing dimension converted from dp to
            // pixels.
            setPadding(0, 0, 0, dpToPxXdpi(activity, ChatUiKit.getDimension(R.dimen.sushi_spacing_nano)))
            // Zoom stays between the activity's minZoom and maxZoom.
            setMaxZoomPreference(ChatSdkShareLocationActivity.maxZoom)
            setMinZoomPreference(ChatSdkShareLocationActivity.minZoom)
            setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.one_support_map_home))

            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            if (locationManager != null) {
                // Below Android 12 (API 31), only fine location counts. From Android 12, fine or
                // coarse location is enough, because the user may grant only approximate location
                // there. Both checks run against the application context.
                val hasLocationPermission = (
                    (
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                            && ContextCompat.checkSelfPermission(
                            ChatSdk.requireApplication(),
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        ) == PackageManager.PERMISSION_GRANTED
                        )
                        || (
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            && (
                            ContextCompat.checkSelfPermission(
                                ChatSdk.requireApplication(),
                                Manifest.permission.ACCESS_FINE_LOCATION,
                            ) == PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(
                                ChatSdk.requireApplication(),
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                            ) == PackageManager.PERMISSION_GRANTED
                            )
                        )
                    )
                // The layer needs both the permission and device location services turned on.
                // Otherwise it is switched off.
                isMyLocationEnabled = hasLocationPermission && LocationManagerCompat.isLocationEnabled(locationManager)
            }
        }
    }
}
