/*
 * Gson wrapper for the "response" key of a place-order reply; the field is null when that key is
 * missing.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoldPlaceOrderResponse(
        @SerializedName("response")
        @Expose
        val response: GoldPlaceOrderData?
)
