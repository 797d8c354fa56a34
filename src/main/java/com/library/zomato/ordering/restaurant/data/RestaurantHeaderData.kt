/*
 * Gson-mapped header of a restaurant section with image, title, subtitle and background colour.
 * Its extra detail is typed as RestaurantHeaderExtraData through the generic base class.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

class RestaurantHeaderData: RestaurantSectionSingleItemData<RestaurantHeaderExtraData>() {

    @SerializedName("image")
    @Expose
    var image: ImageData? = null
        /**
         * Only Gson or this class assigns image and bgColor. Other code can read them but not set
         * them.
         */
        private set

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

    companion object {
        const val NEW_RESTAURANT = "NEW"
    }
}
