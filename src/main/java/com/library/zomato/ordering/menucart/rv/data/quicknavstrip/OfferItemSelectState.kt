/*
 * One state of an offer card, pairing a type string from JSON with the Configs that style that
 * state.
 */
package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferItemSelectState(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("data")
    val data: Configs? = null
) : Serializable
