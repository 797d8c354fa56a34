/*
 * Holds the reply to a post-order payment request, read from JSON by Gson through the serialized
 * names and read by payment code through the PaymentFailureStatus interface it implements.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus

/**
 * Every field is nullable with a null default, so a reply missing any key still parses; snake_case
 * keys such as payments_hash map onto the camelCase properties the interface declares.
 */
data class PostOrderPaymentResponse(@SerializedName("status") @Expose override val status: String? = null,
                                    @SerializedName("message") @Expose override val message: String? = null,
                                    @SerializedName("order_id") @Expose override val orderID: String? = null,
                                    @SerializedName("payments_hash") @Expose override val paymentHash: String? = null,
                                    @SerializedName("payment_failure_data") @Expose override val paymentFailureData: CartPaymentFailureData? = null) : PaymentFailureStatus, Serializable
