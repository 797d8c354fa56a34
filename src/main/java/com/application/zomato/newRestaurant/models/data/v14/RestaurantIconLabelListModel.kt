/*
 * Gson-mapped section of IconLabelModel items, with a title, a collapsed count, and separate
 * buttons and text for the collapsed and expanded modes.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class RestaurantIconLabelListModel : RestaurantSectionMultipleItemData<IconLabelModel>() {

    @Expose
    @SerializedName("collapsed_count")
    internal var collapsedCount: Int? = null

    /**
     * Read from collapsed_mode_button. Because it is a val initialised to null, only Gson's
     * reflective field writes can fill it.
     */
    @Expose
    @SerializedName("collapsed_mode_button")
    val button: ButtonData? = null

    @Expose
    @SerializedName("expanded_mode_button")
    internal var expandedModeButton: ButtonData? = null

    @Expose
    @SerializedName("expanded_mode_text")
    internal var expandedModeText: String? = null

    @Expose
    @SerializedName("title")
    internal var title: TextData? = null
}
