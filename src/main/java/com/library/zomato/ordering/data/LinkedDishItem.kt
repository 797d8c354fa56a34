/*
 * Pairs a linked dish's JSON "id" with its price display data; both stay null unless the JSON
 * supplies them.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LinkedDishItem(
    @SerializedName("id")
    @Expose
    val itemId: String? = null,
    @SerializedName("display_price_entities")
    @Expose
    val displayPriceEntitiesData: DisplayPriceEntities? = null
) : Serializable
