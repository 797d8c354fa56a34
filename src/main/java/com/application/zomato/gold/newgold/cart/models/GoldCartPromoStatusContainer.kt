/*
 * Gson model for a gold cart promo's state. Two JSON keys map to differently named properties, and
 * payment_data is kept as a raw string. The Boolean stays null, not false, when its key is absent.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoldCartPromoStatusContainer(
    @Expose @SerializedName("promo_code") val promoCode: String? = null,
    @Expose @SerializedName("promo_key") val promoKey: String? = null,
    @Expose @SerializedName("promo_state") val promoState: String? = null,
    @Expose @SerializedName("should_start_payment_selection") val isPaymentBasedPromo: Boolean? = null,
    @Expose @SerializedName("payment_data") val paymentDataRequestString: String? = null
) : Serializable
