/*
 * Holds the payment status reply that Gson builds from JSON and exposes it as PaymentSuccessData2.
 * Each JSON key maps to a private backing field, and the overriding getters return those fields
 * unchanged, so the rest of the code reads only the interface names; deeplink alone stays a public
 * property.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON stays null; Serializable lets the
 * object travel through a Bundle or Intent.
 */
data class ZomatoPayV2PaymentStatusResponse(
    @Expose @SerializedName("status")
    private val statusField: String? = null,
    @Expose @SerializedName("message")
    private val messageField: String? = null,
    @Expose @SerializedName("deeplink")
    val deeplink: String? = null,
    @Expose @SerializedName("order_id")
    private val orderIDField: String? = null,
    @Expose @SerializedName("retry_count")
    private val retryCountField: Int? = null,
    @Expose @SerializedName("poll_interval")
    private val delayField: Int? = null,
    @Expose @SerializedName("success_action")
    private val successActionField: ActionItemData? = null,
    @Expose @SerializedName("payment_failure_data")
    private val paymentFailureDataField: CartPaymentFailureData? = null
) : PaymentSuccessData2, Serializable {

    // deeplink is read directly as a property; Kotlin makes its getter.

    override val delay: Int?
        get() {
        // Read from the "poll_interval" key, e.g. {"poll_interval": 3} gives delay 3.
        return delayField
    }

    override val message: String?
        get() {
        return messageField
    }

    override val orderID: String?
        get() {
        return orderIDField
    }

    override val paymentFailureData: CartPaymentFailureData?
        get() {
        return paymentFailureDataField
    }

    override val retryCount: Int?
        get() {
        return retryCountField
    }

    override val status: String?
        get() {
        return statusField
    }

    override val successAction: ActionItemData?
        get() {
        return successActionField
    }
}
