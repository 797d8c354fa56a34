package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payment status API's envelope; the status itself is in "response".
 */
data class GiftCartPaymentStatus(
    @SerializedName("response") @Expose val response: GiftCartPaymentStatusResponse? = null
) : Serializable
