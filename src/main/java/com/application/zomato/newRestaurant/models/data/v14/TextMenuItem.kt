/*
 * Restaurant section item for a text menu, holding its name, numeric id and a list of categories
 * that in turn hold dishes.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem

class TextMenuItem : RestaurantSectionItem {
    @SerializedName(value = "name")
    @Expose
    var name: String? = null

    /**
     * Nullable Int, so a missing or null "text_menu_id" stays null rather than becoming 0.
     */
    @SerializedName(value = "text_menu_id")
    @Expose
    var textMenuId: Int? = null

    @SerializedName(value = "text_menu_categories")
    @Expose
    var menuCategories: List<TextMenuCategories>? = null
}
