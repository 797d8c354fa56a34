/*
 * Holds the gift card amount, message and card id together with payment info for placing an order.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike GiftCartRequestData, these mutable fields have no defaults, so callers must pass each
 * one, even if null.
 */
data class GiftPlaceOrderRequestData(
    @SerializedName("amount") @Expose var amount: Float?,
    @SerializedName("message") @Expose var message: String?,
    @SerializedName("card_id") @Expose var cardId: String?,
    @SerializedName("payment_info") @Expose var paymentInfo: GiftCartPaymentInfo?
) : Serializable
