/*
 * Gson wrapper that nests a GoldCartData under the "response" key, which is null when that key is
 * missing.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GoldCartDataContainer(
    @Expose @SerializedName("response") val response: GoldCartData? = null
) : Serializable
