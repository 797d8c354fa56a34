package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Terms-and-conditions section of the cart: the key of its text, its default value and whether
 * accepting it is required.
 */
class GoldCartTermsConditionContainer(
    @Expose @SerializedName("tnc_key") val tncKey: String? = null,
    @Expose @SerializedName("default") val default: Int? = null,
    @Expose @SerializedName("required") val required: Boolean? = null
) : Serializable
