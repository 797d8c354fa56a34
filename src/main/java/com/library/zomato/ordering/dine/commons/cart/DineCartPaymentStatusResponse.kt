/*
 * Gson model of a cart payment status reply, Serializable so it can travel between screens. Every
 * field is nullable, so a missing key yields null, and the JSON key poll_interval lands in delay.
 */
package com.library.zomato.ordering.dine.commons.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DineCartPaymentStatusResponse(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("order_id") @Expose val orderID: String?,
    @SerializedName("deeplink") @Expose val  deeplink: String?,
    @SerializedName("retry_count") @Expose val retryCount: Int?,
    @SerializedName("poll_interval") @Expose val delay: Int?
) : Serializable {
    override fun toString(): String {
        return "DineCartPaymentStatusResponse(status=$status, message=$message, " +
                "orderID=$orderID, deeplink=$deeplink, retryCount=$retryCount, delay=$delay)"
    }
}
