/*
 * Wraps the server's "payment_version" string, which callers can compare with the "v1" and "v2"
 * constants held in the companion object.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MakeOrderPaymentConfigData(
    @SerializedName("payment_version")
    @Expose
    val paymentVersion: String? = null
) : Serializable {
    companion object {
        val MAKE_ORDER_PAYMENT_VERSION_V1 = "v1"
        val MAKE_ORDER_PAYMENT_VERSION_V2 = "v2"
    }
}
