/*
 * Pairs an optional offer id with a config_id; as a plain class it gets no generated equals.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MenuItemOfferConfig(
    @Expose @SerializedName("id") val offerId: String? = null,
    @Expose @SerializedName("config_id") val configId: String? = null
) : Serializable
