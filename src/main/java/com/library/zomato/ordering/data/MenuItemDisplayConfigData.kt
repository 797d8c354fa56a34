/*
 * Wraps one optional card_type string from JSON, left null when the key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MenuItemDisplayConfigData(
    @Expose @SerializedName("card_type") val itemCardType: String? = null
) : Serializable
