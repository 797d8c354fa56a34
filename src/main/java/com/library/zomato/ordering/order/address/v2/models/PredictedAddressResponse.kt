/*
 * Pairs a predicted UserAddress with a predicted ZomatoLocation, read from "address" and
 * "predicted_location"; either stays null when its key is missing.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation

data class PredictedAddressResponse(
    @SerializedName("address")
    @Expose
    val address: UserAddress? = null,

    @SerializedName("predicted_location")
    @Expose
    val predictedLocation: ZomatoLocation? = null
)
