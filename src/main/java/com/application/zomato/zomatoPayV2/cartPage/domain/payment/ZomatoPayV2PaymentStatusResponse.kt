package com.application.zomato.zomatoPayV2.cartPage.domain.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import java.io.Serializable

/**
 * Fields are private and read through getters that satisfy PaymentSuccessData2. Serializable lets
 * instances be passed with Java serialization.
 */
data class ZomatoPayV2PaymentStatusResponse(
    @Expose @SerializedName("status")
    private val status: String? = null,
    @Expose @SerializedName("message")
    private val message: String? = null,
    @Expose @SerializedName("deeplink")
    val deeplink: String? = null,
    @Expose @SerializedName("order_id")
    private val orderID: String? = null,
    @Expose @SerializedName("retry_count")
    private val retryCount: Int? = null,
    @Expose @SerializedName("poll_interval")
    private val delay: Int? = null,
    private val successAction: ActionItemData? = null,
    @Expose @SerializedName("payment_failure_data")
    private val paymentFailureData: CartPaymentFailureData? = null
) : PaymentSuccessData2, Serializable {

    fun getDeeplink(): String? {
        return deeplink
    }

    /**
     * Comes from the JSON key "poll_interval", not "delay".
     */
    override fun getDelay(): Int? {
        return delay
    }

    override fun getMessage(): String? {
        return message
    }

    override fun getOrderID(): String? {
        return orderID
    }

    override fun getPaymentFailureData(): CartPaymentFailureData? {
        return paymentFailureData
    }

    /**
     * Comes from the JSON key "retry_count". It is null when the key is absent.
     */
    override fun getRetryCount(): Int? {
        return retryCount
    }

    override fun getStatus(): String? {
        return status
    }

    override fun getSuccessAction(): ActionItemData? {
        return successAction
    }
}
