/*
 * Holds one carousel section item: its entries, a brand logo, two bottom buttons, a photo category
 * and feature grid entries, all nullable vals filled by Gson.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.button.ButtonData

class CarouselData : RestaurantSectionItem {

    /**
     * Each element goes through CarouselEntity's own deserializer, so what an entry's data holds
     * depends on its type.
     */
    @SerializedName("items")
    @Expose
    val items: List<CarouselEntity>? = null

    @SerializedName("brand")
    @Expose
    val brandLogo: BrandLogoItemData? = null

    @SerializedName("bottom_left_button")
    @Expose
    val bottomLeftButton: ButtonData? = null

    @SerializedName("bottom_right_button")
    @Expose
    val bottomRightButton: ButtonData? = null

    @SerializedName("photo_category")
    @Expose
    val photoCategory: String? = null

    @SerializedName("res_features")
    @Expose
    val featureCarousel: List<DeepLinkGridDataModel>? = null

}
