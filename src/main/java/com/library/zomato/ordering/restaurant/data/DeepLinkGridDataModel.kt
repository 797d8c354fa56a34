/*
 * Describes one grid cell with a title, subtitle, image, deeplink and type string, each mapped
 * from the JSON key of the same name, with "deeplink" stored as deepLink.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The type here is a plain field with no deserializer acting on it, unlike CarouselEntity.
 * CoreFeaturesGridModel is typed over this class, and CarouselData.featureCarousel holds entries
 * of it.
 */
class DeepLinkGridDataModel : RestaurantSectionItem {

    /*
       Item title
    */
    @SerializedName("title")
    @Expose
    var title: TextData? = null

    /*
       Item subtitle
    */
    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

    /*
       Section item image
    */
    @SerializedName("image")
    @Expose
    var image: ImageData? = null

    /*
       Deep Link
    */
    @SerializedName("deeplink")
    @Expose
    var deepLink: String? = null

    /*
       Item type
    */
    @SerializedName("type")
    @Expose
    var type: String? = null

}
