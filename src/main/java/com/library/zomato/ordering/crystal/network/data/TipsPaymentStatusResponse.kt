/*
 * Carries the polled payment status of a tips order, parsed by Gson, with any missing key left
 * null. As a PaymentSuccessData2 it gives payment code status, message, order id, retry count,
 * delay, success action and failure data. Deeplink can only be read from this class.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import java.io.Serializable

data class TipsPaymentStatusResponse(
        @SerializedName("status")
        @Expose
        override val status:String?=null,

        @SerializedName("message")
        @Expose
        override val message:String?=null,

        @SerializedName("deeplink")
        @Expose
        val deeplink:String?=null,

        @SerializedName("order_id")
        @Expose
        override val orderID:String?=null,

        @SerializedName("retry_count")
        @Expose
        override val retryCount:Int?=null,

        @SerializedName("poll_interval")
        @Expose
        override val delay:Int?=null,

        @SerializedName("success_action")
        @Expose
        override val successAction:ActionItemData?=null,

        @SerializedName("payment_failure_data")
        @Expose
        override val paymentFailureData: CartPaymentFailureData?=null
): PaymentSuccessData2, Serializable{
        override fun toString(): String {
                return "TipsPaymentStatusResponse(status=$status, message=$message, deeplink=$deeplink, " +
                        "orderID=$orderID, retryCount=$retryCount, delay=$delay, successAction=$successAction, " +
                        "paymentFailureData=$paymentFailureData)"
        }
}
