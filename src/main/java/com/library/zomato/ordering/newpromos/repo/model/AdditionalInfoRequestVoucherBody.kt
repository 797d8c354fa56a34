/*
 * Gson model for one voucher entry, written under the keys voucher_code, offer_id and
 * payment_flow_data, with every field optional and null by default.
 */
package com.library.zomato.ordering.newpromos.repo.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AdditionalInfoRequestVoucherBody(
    @Expose @SerializedName(value = "voucher_code") val voucherCode: String? = null,
    @Expose @SerializedName(value = "offer_id") val offerId: Int? = null,
    @Expose @SerializedName(value = "payment_flow_data")val promoPaymentMethodInfo: PromoPaymentInfoContainer? = null
): Serializable
