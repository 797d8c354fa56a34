/*
 * Carries the payment method type and id, the amount and optional payment info for placing a pay
 * bill order, serialized by Gson under snake_case keys.
 */
package com.zomato.library.editiontsp.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionPayBillPlaceOrderRequest(
    @Expose @SerializedName("payment_method_type") val paymentMethodType: String,
    @Expose @SerializedName("payment_method_id") val paymentMethodID: String,
    @Expose @SerializedName("amount") val amount: String,
    @Expose @SerializedName("payment_info") val paymentInfo: String?
) : Serializable
