/*
 * Gson model for the place-order reply, read from snake_case JSON keys. Every field is nullable
 * with a null default, so keys missing from the JSON leave nulls instead of failing. Implementing
 * PaymentFailureStatus lets the payment kit read status, message, order id, hash and failure data
 * through that interface.
 */
package com.application.zomato.feedingindia.cartPage.domain.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus

data class FeedingIndiaCartPlaceOrderResponse(
    @Expose
    @SerializedName("status")
    override val status: String? = null,
    @Expose
    @SerializedName("message")
    override val message: String? = null,
    @Expose
    @SerializedName("order_id")
    override val orderID: String? = null,
    @Expose
    @SerializedName("payments_hash")
    override val paymentHash: String? = null,
    @Expose
    @SerializedName("payment_failure_data")
    override val paymentFailureData: CartPaymentFailureData? = null
) : PaymentFailureStatus, Serializable
