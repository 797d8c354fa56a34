/*
 * Same three keys as AdditionalInfoRequestVoucherBody, but offer_id is a String rather than an
 * Int, so the JSON carries it as a quoted value.
 */
package com.library.zomato.ordering.newpromos.repo.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AdditionalInfoRequestVoucherBodyV2(
    @Expose @SerializedName(value = "voucher_code") val voucherCode: String? = null,
    @Expose @SerializedName(value = "offer_id") val offerId: String? = null,
    @Expose @SerializedName(value = "payment_flow_data")val promoPaymentMethodInfo: PromoPaymentInfoContainer? = null
): Serializable
