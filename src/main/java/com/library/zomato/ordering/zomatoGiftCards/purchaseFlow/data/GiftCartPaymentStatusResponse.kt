/*
 * Holds the parsed payment status reply for a gift card order and exposes it through the
 * PaymentSuccessData2 contract. Most fields fill that interface; deeplink and paymentSuccessData
 * are extra to it.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostPaymentSuccessData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import java.io.Serializable

/**
 * Every field defaults to null, so absent keys stay null. The JSON key poll_interval fills the
 * delay override. paymentSuccessData is a var, so it can be replaced after parsing while the other
 * fields stay fixed.
 */
data class GiftCartPaymentStatusResponse(
    @SerializedName("status") @Expose override val status: String? = null,
    @SerializedName("message") @Expose override val message: String? = null,
    @SerializedName("deeplink") @Expose val deeplink: String? = null,
    @SerializedName("order_id") @Expose override val orderID: String? = null,
    @SerializedName("retry_count") @Expose override val retryCount: Int? = null,
    @SerializedName("poll_interval") @Expose override val delay: Int? = null,
    @SerializedName("success_action") @Expose override val successAction: ActionItemData? = null,
    @SerializedName("payment_success_data") @Expose var paymentSuccessData: PostPaymentSuccessData? = null,
    @SerializedName("payment_failure_data") @Expose override val paymentFailureData: CartPaymentFailureData? = null
) : PaymentSuccessData2, Serializable
