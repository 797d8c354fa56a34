package com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The claim API's envelope; the page is in "response".
 */
data class GiftCardClaimResponseWrapper(
    @Expose @SerializedName("response") val response: GiftCardClaimResponseData? = null
) : Serializable
