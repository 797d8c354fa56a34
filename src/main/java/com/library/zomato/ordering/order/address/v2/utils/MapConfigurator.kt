/*
 * Applies one fixed setup to a GoogleMap. It hides the built-in controls and allows only zoom and
 * scroll gestures, or none when gestures are not allowed. It turns off the indoor and traffic
 * layers, bounds the zoom range, and then loads a style from a raw resource chosen by an int in
 * shared preferences. It keeps no state, so each call overwrites these settings on the given map.
 */
package com.library.zomato.ordering.order.address.v2.utils

import android.content.Context
import android.os.Build

import com.application.zomato.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.zomato.commons.helpers.SharedPrefs

object MapConfigurator {

    /**
     * Lets Java callers use MapConfigurator.configure directly instead of going through INSTANCE.
     */
    @JvmStatic
    fun configure(context: Context, map: GoogleMap, allowGestures: Boolean) {
        map.mapType = GoogleMap.MAP_TYPE_NORMAL

        val uiSettings = map.uiSettings
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isCompassEnabled = false
        uiSettings.setIndoorLevelPickerEnabled(false)
        uiSettings.isMapToolbarEnabled = false
        uiSettings.setTiltGesturesEnabled(false)

        if (allowGestures) {
            uiSettings.isZoomGesturesEnabled = true
            uiSettings.isScrollGesturesEnabled = true
        } else {
            // Turning all gestures off here also covers tilt, so the tilt line above only matters
            // when gestures are allowed.
            uiSettings.setAllGesturesEnabled(false)
        }

        map.isIndoorEnabled = false
        map.isTrafficEnabled = false

        // Only API level 22 gets the lower zoom cap of 16, and every other level allows up to 22.
        if(Build.VERSION.SDK_INT == 22) {
            map.setMaxZoomPreference(16f)
        } else {
            map.setMaxZoomPreference(22f)
        }
        // The minimum zoom of 10 applies on every API level.
        map.setMinZoomPreference(10f)

        // A missing key reads as 0, which like any value other than 1 falls through to the default
        // style below.
        val mapConfigVersion = SharedPrefs.getInt("map_config_version", 0)
        val resId = when(mapConfigVersion) {

            1 -> R.raw.map_home_v1

            else -> R.raw.map_home
        }

        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, resId))
    }
}
