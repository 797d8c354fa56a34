package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * State of the gold cart: the applied promo, the terms-and-conditions and VAT sections and the
 * chosen plan.
 */
class GoldCartState(
    @Expose @SerializedName("promo_status") val promoStatusContainer: GoldCartPromoStatusContainer? = null,
    @Expose @SerializedName("terms_conditions") val termsConditionContainer: GoldCartTermsConditionContainer? = null,
    @Expose @SerializedName("vat_info") val vatInfoContainer: GoldCartVatInfoContainer? = null,
    @Expose @SerializedName("plan_id") val planId: String? = null
) : Serializable
