/*
 * Serializable Gson model holding optional aerobar, cart and order IDs. Every field defaults to
 * null, so any of them may be missing from the JSON.
 */
package com.calvizo.calvizoCommonsKit.base.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AerobarData(
    @SerializedName("aerobar_id")
    @Expose
    val aerobarId: String? = null,
    @SerializedName("cart_id")
    @Expose
    val cartId: String? = null,
    @SerializedName("order_id")
    @Expose
    val orderId: String? = null
): Serializable
