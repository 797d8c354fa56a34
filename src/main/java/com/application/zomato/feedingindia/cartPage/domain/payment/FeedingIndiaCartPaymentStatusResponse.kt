/*
 * Models the payment-status reply that pollPaymentStatus requests on each poll. Gson fills it by
 * the serialized field names, and it also serves as the PaymentSuccessData2 returned on success.
 */
package com.application.zomato.feedingindia.cartPage.domain.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import java.io.Serializable

/**
 * Only status, retry_count and poll_interval affect polling. Polling continues only while status
 * is "pending" and retry_count is positive, and poll_interval is taken as the number of seconds
 * until the next request.
 */
data class FeedingIndiaCartPaymentStatusResponse(
    @Expose
    @SerializedName("status")
    override val status: String? = null,

    @Expose
    @SerializedName("message")
    override val message: String? = null,

    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null,

    @Expose
    @SerializedName("order_id")
    override val orderID: String? = null,

    @Expose
    @SerializedName("retry_count")
    override val retryCount: Int? = null,

    @Expose
    @SerializedName("poll_interval")
    override val delay: Int? = null,

    @Expose
    @SerializedName("success_action")
    override val successAction: ActionItemData? = null,

    @Expose
    @SerializedName("payment_failure_data")
    override val paymentFailureData: CartPaymentFailureData? = null

): PaymentSuccessData2, Serializable
