/*
 * Holds the ZomatoLocation list Gson reads from the "locations" key; it stays null when the key is
 * absent.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation

class LocationListResponse {
    @SerializedName("locations")
    @Expose
    val locations: List<ZomatoLocation>? = null
}
