/*
 * Gson model of the reply that makeOrder returns. Every field is nullable with a null default, so
 * a key missing from the JSON leaves its field null instead of failing.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.BlockerData
import java.io.Serializable

data class DineCheckoutCartMakePaymentResponse(
    @SerializedName("status") @Expose val status:String? = null,
    @SerializedName("message") @Expose val message:String? = null,
    @SerializedName("order_id") @Expose val orderID:String? = null,
    @SerializedName("payments_hash") @Expose val paymentHash: String? = null,
    @SerializedName("blocker_data") @Expose val blockerData:BlockerData? = null
):Serializable
