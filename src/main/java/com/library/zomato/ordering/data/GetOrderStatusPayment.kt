/*
 * Gson model of a payment status reply carrying status, code, message, poll interval, retry count
 * and optional failure and retry details. Every field is nullable and stays null when its key is
 * absent. The nested CurrentStatus enum supplies the lowercase strings a caller can compare
 * against status.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

data class GetOrderStatusPayment(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("code")
    @Expose
    val code: Int? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("poll_interval")
    @Expose
    val pollInterval: Int? = null,

    @SerializedName("retry_count")
    @Expose
    val retryCount: Int? = null,

    @SerializedName("payment_failure_data")
    @Expose
    val paymentFailureData: CartPaymentFailureData? = null,

    @SerializedName("payment_retry_data")
    @Expose
    val retryInfo: PaymentRetryInfo? = null
) {
    enum class CurrentStatus {
        SUCCESS {
            override fun value(): String {
                return "success"
            }
        },
        PENDING {
            override fun value(): String {
                return "pending"
            }
        },
        FAILED {
            override fun value(): String {
                return "failed"
            }
        };

        /**
         * Each constant overrides this with its own lowercase string, e.g. FAILED.value() gives
         * failed while FAILED.name is uppercase, so match status against value().
         */
        abstract fun value(): String
    }
}
