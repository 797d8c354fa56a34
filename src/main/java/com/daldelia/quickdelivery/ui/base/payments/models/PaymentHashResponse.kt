/*
 * Models a response holding a single PaymentHashMeta, which carries the status, cart and order
 * ids, the hash string, payment config info and an optional skip flag.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentHashResponse(

    @Expose
    @SerializedName("zomato_payment_hash_meta")
    val zomatoPaymentHashMeta: PaymentHashMeta
) : Serializable
{
    // cartId is typed as Number rather than a fixed numeric type, and skipPaymentClientRequest
    // stays null when the JSON key is absent.
    data class PaymentHashMeta(
        @Expose
        @SerializedName("status")
        val status: String,
        @Expose
        @SerializedName("cart_id")
        val cartId: Number,
        @Expose
        @SerializedName("payment_hash")
        val paymentsHash: String,
        @Expose
        @SerializedName("order_id")
        val orderId: String,
        @Expose
        @SerializedName("payments_info")
        val paymentConfigInfo: PaymentConfigInfo,
        @Expose
        @SerializedName("skip_payment_client_request")
        val skipPaymentClientRequest: Boolean? = null
    ) : Serializable
}
