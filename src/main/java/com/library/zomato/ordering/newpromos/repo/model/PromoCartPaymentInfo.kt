/*
 * Carries two payment method type strings, one general and one under a separate promo key.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both are independent nullable strings under distinct JSON keys, so either can be sent without
 * the other.
 */
data class PromoCartPaymentInfo(
        @Expose
        @SerializedName("payment_method_type")
        val paymentMethodType: String? = null,

        @Expose
        @SerializedName("payment_method_type_for_promo")
        val paymentMethodTypeForPromo: String? = null
) : Serializable
