/*
 * Gson-read linked dish info: two config ids and the linked dish items.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ItemLinkedDishInfoData : Serializable {
    @SerializedName("linked_dish_display_config_id")
    @Expose
    var itemCardDisplayConfigId: String? = null
        private set

    @SerializedName("customisation_config_id")
    @Expose
    var customisationConfigId: String? = null
        private set

    /**
     * A null list means the key was missing; an empty list comes from an empty JSON array.
     */
    @SerializedName("items")
    @Expose
    var linkedDishItems: List<LinkedDishItem>? = null
        private set
}
