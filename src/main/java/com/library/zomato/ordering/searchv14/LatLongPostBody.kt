/*
 * Serializable latitude/longitude pair that Gson writes under the exposed "latitude" and
 * "longitude" keys, and either coordinate may be null.
 */
package com.library.zomato.ordering.searchv14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LatLongPostBody(
    @SerializedName("latitude") @Expose val latitude: Double?,
    @SerializedName("longitude") @Expose val longitude: Double?
) : Serializable
