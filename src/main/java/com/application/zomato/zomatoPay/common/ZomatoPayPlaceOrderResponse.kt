/*
 * Gson-mapped result of placing a pay order. It fills the PaymentFailureStatus contract with the
 * status, message, order id, payment hash and failure details, and adds an optional action to run
 * after payment. Because it is Serializable, it can be passed in a Bundle.
 */
package com.application.zomato.zomatoPay.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus

data class ZomatoPayPlaceOrderResponse(
    @SerializedName("status")
    @Expose
    override val status: String? = null,
    @SerializedName("message")
    @Expose
    override val message: String? = null,
    @SerializedName("order_id")
    @Expose
    override val orderID: String? = null,
    @SerializedName("payments_hash")
    @Expose
    override val paymentHash: String? = null,
    @SerializedName("payment_failure_data")
    @Expose
    override val paymentFailureData: CartPaymentFailureData? = null,
    @SerializedName("post_payment_action")
    @Expose
    val postPaymentClickAction: ActionItemData? = null,
    ) : PaymentFailureStatus, Serializable
