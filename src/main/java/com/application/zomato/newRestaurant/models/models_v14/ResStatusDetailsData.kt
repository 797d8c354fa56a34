/*
 * Gson-mapped restaurant section item with an optional title, subtitle and background image, the
 * image read from the JSON key "bg_image".
 */
package com.application.zomato.newRestaurant.models.models_v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class ResStatusDetailsData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("bg_image") @Expose val backgroundImage: ImageData?
) : BaseRestaurantSectionItemData() {

    /**
     * Prints only the three constructor properties, so nothing from BaseRestaurantSectionItemData
     * appears in the output.
     */
    override fun toString() =
        "ResStatusDetailsData(title=$title, subtitle=$subtitle, backgroundImage=$backgroundImage)"
}
