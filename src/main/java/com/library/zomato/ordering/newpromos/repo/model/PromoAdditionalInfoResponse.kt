package com.library.zomato.ordering.newpromos.repo.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer to a PromoAdditionalInfoRequestPayload: the requested vouchers, each carrying its
 * additional info (bottom container, apply button).
 */
@Keep
data class PromoAdditionalInfoResponse(
    @Expose @SerializedName(value = "vouchers")
    val vouchers: List<Voucher>? = null
) : Serializable
