/*
 * Describes a merchant read from JSON by Gson under the listed serialized names, and it can be
 * passed on through Java serialization.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All twelve fields are nullable and default to null. Ids, charges and minimum order are Ints, so
 * Gson rejects a fractional JSON number there, while rating takes decimals as a Double.
 */
data class Merchant(
    @Expose @SerializedName("actual_name") val actualName: String? = null,
    @Expose @SerializedName("chain_id") val chainId: Int? = null,
    @Expose @SerializedName("city_id") val cityId: Int? = null,
    @Expose @SerializedName("delivery_charge") val deliveryCharge: Int? = null,
    @Expose @SerializedName("fixed_delivery_fee_flag") val fixedDeliveryFeeFlag: Boolean? = null,
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose
    @SerializedName("merchant_delivery_type")
    val merchantDeliveryType: String? = null,
    @Expose @SerializedName("delivery_type") val deliveryType: String? = null,
    @Expose @SerializedName("min_order") val minOrder: Int? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("rating") val rating: Double? = null,
    @Expose @SerializedName("rating_flag") val ratingFlag: Boolean? = null
) : Serializable
