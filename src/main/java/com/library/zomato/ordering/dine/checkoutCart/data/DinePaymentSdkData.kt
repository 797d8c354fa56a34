/*
 * Holds dine payment details read from JSON by Gson. Each field is bound to a JSON key and marked
 * @Expose, so a Gson instance that only handles exposed fields still reads and writes it. Every
 * field is nullable with a null default, so missing keys stay null. Being Serializable, the object
 * and its nested user model can be passed anywhere a Serializable is accepted.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Cart, amount and gateway info are kept as raw strings rather than parsed types, so any caller
 * needing a number or structure from them must parse it itself.
 */
data class DinePaymentSdkData(
    @Expose @SerializedName("user_details") val userDetails: DinePaymentUserModel? = null,
    @Expose @SerializedName("country_id") val countryID: Int? = null,
    @Expose @SerializedName("cart") val cartJson: String? = null,
    @Expose @SerializedName("dining_order_id") val diningOrderId: String? = null,
    @Expose @SerializedName("amount") val amount: String? = null,
    @Expose @SerializedName("online_payments_flag") val onlinePaymentFlag: String? = null,
    @Expose @SerializedName("criteria") val criteria: String? = null,
    @Expose @SerializedName("additional_params") val additonalParams: String? = null,
    @Expose @SerializedName("price_text") val priceText: String? = null,
    @Expose @SerializedName("price_subtext") val priceSubtext: String? = null,
    @Expose @SerializedName("purchase_text") val purchaseText: String? = null,
    @Expose @SerializedName("processing_payment_text") val processingPaymentText: String? = null,
    @Expose @SerializedName("gateway_info") val gatewayInfo: String? = null,
) : Serializable
