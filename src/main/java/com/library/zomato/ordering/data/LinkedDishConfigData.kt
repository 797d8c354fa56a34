/*
 * Groups the linked-dish settings read by Gson: lists of display and customisation configs, an
 * image config, and two flags for showing linked dishes and showing them in search.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so the class can be built with no arguments; the two flags start
 * at false but are typed Boolean? and can still hold null.
 */
class LinkedDishConfigData(
    @SerializedName("linked_dish_display_configs")
    @Expose
    val itemCardDisplayConfigData: List<ItemCardDisplayConfigData>? = null,

    @SerializedName("linked_dish_customisation_configs")
    @Expose
    val linkedDishCustomisationConfigData: List<LinkedDishCustomisationConfigData>? = null,

    @SerializedName("should_show_for_on_linked_dishes")
    @Expose
    val shouldShowForOnLinkedDishes: Boolean? = false,

    @SerializedName("should_show_linked_dish_in_search")
    @Expose
    val shouldShowLinkedDishInSearch: Boolean? = false,

    @SerializedName("linked_item_image_config")
    @Expose
    val linkedItemImageConfig: LinkedItemImageConfig? = null

) : Serializable
