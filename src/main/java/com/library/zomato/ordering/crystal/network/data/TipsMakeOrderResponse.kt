/*
 * Holds the reply to placing a tips order, parsed by Gson from the JSON keys named in each
 * @SerializedName. Implementing PaymentFailureStatus lets payment code read status, message, order
 * id, payment hash and failure data through that interface. Amount can only be read from this
 * class.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus
import java.io.Serializable

data class TipsMakeOrderResponse(
        @SerializedName("amount")
        @Expose
        val amount:String?=null,

        @SerializedName("status")
        @Expose
        override val status:String?=null,

        @SerializedName("message")
        @Expose
        override val message:String?=null,

        @SerializedName("order_id")
        @Expose
        override val orderID:String?=null,

        @SerializedName("payments_hash")
        @Expose
        override val paymentHash:String?=null,

        @SerializedName("payment_failure_data")
        @Expose
        override val paymentFailureData: CartPaymentFailureData?=null
): PaymentFailureStatus, Serializable{
        /**
         * Amount prints first, ahead of the interface properties.
         */
        override fun toString(): String {
                return "TipsMakeOrderResponse(amount=$amount, status=$status, message=$message, " +
                        "orderID=$orderID, paymentHash=$paymentHash, paymentFailureData=$paymentFailureData)"
        }
}
