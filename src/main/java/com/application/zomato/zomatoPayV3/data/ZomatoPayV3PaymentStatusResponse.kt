package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2

/**
 * Model class for the payment status response, including the polling parameters
 * (retry count and poll interval)
 */
data class ZomatoPayV3PaymentStatusResponse(
    @SerializedName("status")
    @Expose
    override val status: String? = null,

    @SerializedName("message")
    @Expose
    override val message: String? = null,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,

    @SerializedName("order_id")
    @Expose
    override val orderID: String? = null,

    @SerializedName("retry_count")
    @Expose
    override val retryCount: Int? = null,

    @SerializedName("poll_interval")
    @Expose
    override val delay: Int? = null,

    @SerializedName("success_action")
    @Expose
    override val successAction: ActionItemData? = null,

    @SerializedName("payment_failure_data")
    @Expose
    override val paymentFailureData: CartPaymentFailureData? = null
) : PaymentSuccessData2, Serializable
