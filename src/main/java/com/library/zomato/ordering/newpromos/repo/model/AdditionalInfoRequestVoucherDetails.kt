/*
 * Wraps a list of AdditionalInfoRequestVoucherBodyV2 entries under the JSON key vouchers; the list
 * is null unless given.
 */
package com.library.zomato.ordering.newpromos.repo.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AdditionalInfoRequestVoucherDetails(
    @Expose @SerializedName(value = "vouchers")
    val voucherDetails: List<AdditionalInfoRequestVoucherBodyV2>? = null
): Serializable
