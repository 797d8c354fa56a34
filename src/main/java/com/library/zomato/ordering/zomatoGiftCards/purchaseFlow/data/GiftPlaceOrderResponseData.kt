/*
 * Holds the server's reply to placing a gift card order, mapped from JSON by Gson through the
 * serialized names. Status, message, order id, payment hash and failure data are exposed through
 * PaymentFailureStatus, so payment code can read them.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus

/**
 * paymentFailureData and failureAction default to null, so a reply without those keys still
 * builds. failureAction is the only field not required by PaymentFailureStatus.
 */
data class GiftPlaceOrderResponseData(@Expose @SerializedName("status") override val status: String?,
                                      @Expose @SerializedName("message") override val message: String?,
                                      @Expose @SerializedName("order_id") override val orderID: String?,
                                      @Expose @SerializedName("payments_hash") override val paymentHash: String?,
                                      @Expose @SerializedName("payment_failure_data") override val paymentFailureData: CartPaymentFailureData? = null,
                                      @Expose @SerializedName("failure_action") val failureAction: ActionItemData? = null) : PaymentFailureStatus, Serializable
