/*
 * Promo information parsed from JSON; every field defaults to null, so keys missing from the
 * payload stay null.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoDetails(
    @SerializedName("pg_name") @Expose val pgName: String? = null,
    @SerializedName("promo_type") @Expose val promoType: String? = null,
    @SerializedName("promo_applied") @Expose val isPromoApplied: Boolean? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("promo_codes") @Expose val promoCodes: List<String?>? = null
) : Serializable
