/*
 * Pairs a latitude and a longitude read from JSON; either is null when its key is absent.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Coordinate(
    @SerializedName("latitude") @Expose val latitude: Double? = null,
    @SerializedName("longitude") @Expose val longitude: Double? = null
) : Serializable
