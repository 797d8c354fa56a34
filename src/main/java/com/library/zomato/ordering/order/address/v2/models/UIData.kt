/*
 * Holds a LocationData under the "locations" JSON key; it stays null when absent.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UIData {
    @SerializedName("locations")
    @Expose
    var locationData: LocationData? = null
}
