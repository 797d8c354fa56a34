/*
 * Gson-serializable record of a single rider location ping, holding when it was received and
 * where.
 */
package com.zomato.crystal.util

import com.google.gson.annotations.Expose
import com.zomato.ui.lib.data.map.Coordinates
import java.io.Serializable

data class RiderPingTrackingDTO(
    @Expose
    val timestamp: Long?,
    @Expose
    val zLatLng: Coordinates?
) : Serializable
