/*
 * Holds the mutable amount, message and card choice for a gift card, serialized by Gson under the
 * keys shown.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Amount and cardId default to null while message defaults to an empty string.
 */
data class GiftCartRequestData(
    @SerializedName("amount") @Expose var amount: Float? = null,
    @SerializedName("message") @Expose var message: String? = "",
    @SerializedName("card_id") @Expose var cardId: String? = null
    ): Serializable
