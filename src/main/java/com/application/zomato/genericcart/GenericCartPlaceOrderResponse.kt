/*
 * Holds the reply to a place-order call, which Gson fills from JSON by matching each property to
 * its snake_case key. Every field is nullable and defaults to null, so a missing key leaves its
 * field null.
 */
package com.application.zomato.genericcart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus

/**
 * Overrides the PaymentFailureStatus members (status, message, order ID, payment hash and failure
 * data) so payment code can read them through that interface. The two ActionItemData fields are
 * extra to it.
 */
class GenericCartPlaceOrderResponse(
        @SerializedName("status") @Expose override val status: String? = null,
        @SerializedName("message") @Expose override val message: String? = null,
        @SerializedName("order_id") @Expose override val orderID: String? = null,
        @SerializedName("payments_hash") @Expose override val paymentHash: String? = null,
        @SerializedName("payment_failure_data") @Expose override val paymentFailureData: CartPaymentFailureData? = null,
        @SerializedName("post_payment_action") @Expose val postPaymentClickAction: ActionItemData? = null,
        @SerializedName("failure_action") @Expose val failureAction: ActionItemData? = null
) : Serializable, PaymentFailureStatus
