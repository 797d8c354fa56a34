package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One cart line text of an offer item, picked by its type ("item_added_all_free",
 * "free_item_added", "free_item_eligible" ...).
 */
data class CartItemDescriptionData(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("text")
    @Expose
    val text: TextData? = null
) : Serializable
