/*
 * Maps a JSON section item with description, title, subtitle and background color onto mutable
 * nullable fields that Gson fills by their serialized names.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

class ParagraphData : BaseRestaurantSectionItemData() {
    @SerializedName("description")
    @Expose
    var description: TextData? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

    /**
     * Read from "bg_color", so the property name differs from the key, and it stays null when the
     * key is absent.
     */
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null
}
