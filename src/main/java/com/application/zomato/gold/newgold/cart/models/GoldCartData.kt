/*
 * Gson model for a gold cart reply, with status, message and the response holding cart items;
 * every field is nullable and defaults to null.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GoldCartData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("response") val response: GoldCartResponseContainer? = null
) : Serializable
