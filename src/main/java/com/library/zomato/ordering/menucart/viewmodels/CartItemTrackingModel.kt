/*
 * A serializable cart-item record that Gson maps to the JSON keys catalogue_id, price and
 * quantity; each field is optional and defaults to null.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartItemTrackingModel(
    @Expose @SerializedName("catalogue_id") val itemId: String? = null,
    @Expose @SerializedName("price") val price: Double? = null,
    @Expose @SerializedName("quantity") val quantity: Int? = null
) : Serializable
