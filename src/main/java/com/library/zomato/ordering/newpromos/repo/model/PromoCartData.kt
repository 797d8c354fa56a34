/*
 * Holds a cart snapshot for promo requests as Gson-mapped fields: charges and totals use the same
 * element type, alongside applied offers, dish items and a raw additional-params string.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a JSON key that is absent leaves that list or string null
 * rather than empty.
 */
data class PromoCartData(
        @Expose
        @SerializedName("charges")
        val chargesData: List<PromoCartChargesData>? = null,

        @Expose
        @SerializedName("totals")
        val totalsData: List<PromoCartChargesData>? = null,

        @Expose
        @SerializedName("applied_offer")
        val appliedOfferData: List<PromoCartAppliedOfferData>? = null,

        @Expose
        @SerializedName("dish_items")
        val itemsData: List<PromoCartItemData>? = null,

        @Expose
        @SerializedName("additional_params")
        val additionalParams: String? = null) : Serializable
