package com.library.zomato.ordering.dine.suborderCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.BlockerData
import java.io.Serializable

/**
 * Answer to placing a sub-order. On "success" it carries the order id and the payment hash the
 * payment flow needs; otherwise code picks the dialog to show (with message) or a blocker.
 */
data class DineSuborderCartPlaceOrderResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("code") @Expose val code: Int? = null,
    @SerializedName("order_id") @Expose val orderID: String? = null,
    @SerializedName("payment_hash") @Expose val paymentHash: String? = null,
    @SerializedName("blocker_data") @Expose val blockerData: BlockerData? = null
) : Serializable
