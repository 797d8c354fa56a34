/*
 * Gson model of a generic cart payment status reply. It carries the fields PaymentSuccessData2
 * requires plus a deeplink and post-payment success data, and being Serializable lets it travel in
 * Intents or Bundles.
 */
package com.application.zomato.genericcart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostPaymentSuccessData
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2

/**
 * Every field defaults to null, so keys missing from the JSON stay null. poll_interval maps to
 * delay, and paymentSuccessData is a var that can be replaced after parsing.
 */
data class GenericCartPaymentStatusResponse(
    @Expose @SerializedName("status") override val status: String? = null,
    @Expose @SerializedName("message") override val message: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
    @Expose @SerializedName("order_id") override val orderID: String? = null,
    @Expose @SerializedName("retry_count") override val retryCount: Int? = null,
    @Expose @SerializedName("poll_interval") override val delay: Int? = null,
    @Expose @SerializedName("success_action") override val successAction: ActionItemData? = null,
    @Expose @SerializedName("payment_success_data") var paymentSuccessData: PostPaymentSuccessData? = null,
    @Expose @SerializedName("payment_failure_data") override val paymentFailureData: CartPaymentFailureData? = null,
) : Serializable, PaymentSuccessData2
