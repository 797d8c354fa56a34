/*
 * Click action payload carrying a location and a user address, read by Gson from the "location"
 * and "address" keys; either is null when absent.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.atomiclib.data.action.ActionData

data class UpdateLocationClickActionData(
    @Expose @SerializedName("location") val zomatoLocation: ZomatoLocation? = null,
    @Expose @SerializedName("address") val address: UserAddress? = null
) : ActionData
