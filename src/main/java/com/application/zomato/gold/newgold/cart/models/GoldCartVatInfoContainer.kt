package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * VAT section of the cart: whether a VAT number is required and the key of its text.
 */
class GoldCartVatInfoContainer(
    @Expose @SerializedName("required") val required: Boolean? = null,
    @Expose @SerializedName("vat_key") val vatKey: String? = null
) : Serializable
