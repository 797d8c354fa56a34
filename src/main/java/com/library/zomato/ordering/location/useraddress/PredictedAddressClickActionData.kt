/*
 * Action payload parsed by Gson for a click on a predicted address. It carries the predicted
 * coordinates and an address id, each left null when the JSON omits it.
 */
package com.library.zomato.ordering.location.useraddress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class PredictedAddressClickActionData(
    @SerializedName("predicted_lat")
    @Expose
    val lat: Double? = null,

    @SerializedName("predicted_lng")
    @Expose
    val lng: Double? = null,

    @SerializedName("address_id")
    @Expose
    val addressId: Int? = null) : ActionData
