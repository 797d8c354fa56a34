package com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The claim API's envelope; the page is in "response", the outcome in "status" and "message"
 * (the repository matches status against "success" / "failure").
 */
data class GiftCardClaimResponseWrapper(
    @Expose @SerializedName("response") val response: GiftCardClaimResponseData? = null,
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null
) : Serializable
