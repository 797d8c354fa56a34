/*
 * Outer envelope of the scratch card response: status, message and has_total sit beside the page
 * data, which Gson reads from the "response" key.
 */
package com.library.zomato.ordering.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReferralScratchCardDataWrapper(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("has_total") @Expose val hasTotal: Int? = null,
    @SerializedName("response") @Expose val data: ReferralScratchCardData? = null
): Serializable
