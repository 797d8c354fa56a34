package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payment part of a gift card order: the chosen payment method, and the payment SDK's
 * "payment_info" string, written in just before the order is sent.
 */
data class GiftCartPaymentInfo(
    @SerializedName("payment_method_id") @Expose var paymentMethodId: String?,
    @SerializedName("payment_method_type") @Expose var paymentMethodType: String?,
    @SerializedName("payment_info") @Expose var paymentInfoData: String? = null
) : Serializable
