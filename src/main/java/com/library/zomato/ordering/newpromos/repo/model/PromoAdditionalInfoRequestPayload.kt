/*
 * Combines AdditionalInfoRequestVoucherBody entries, whose offer_id is an Int, with res_id, the
 * cart request order, a postback_params string and promo_name, all optional; @Keep retains its
 * members through code shrinking so Gson's reflection still finds them.
 */
package com.library.zomato.ordering.newpromos.repo.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PromoAdditionalInfoRequestPayload(
    @Expose @SerializedName(value = "vouchers")
    val vouchers: List<AdditionalInfoRequestVoucherBody>? = null,
    @Expose @SerializedName(value = "res_id")
    val resId: String? = null,
    @Expose @SerializedName(value = "cart_request_order")
    val cartRequestOrder: PromoCartOrderRequestModel? = null,
    @Expose @SerializedName(value = "postback_params")
    val postBackParams: String? = null,
    @Expose @SerializedName(value = "promo_name")
    val promoName: String? = null
): Serializable
