/*
 * Describes an advisory block with a title, a subtitle, colour strings for each, and an image. It
 * also acts as a restaurant-page item and a universal list item.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantData
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use. A key
 * missing from the JSON keeps "", but an explicit JSON null still sets null.
 */
data class FakeReviewAdvisoryData(
    @Expose
    @SerializedName("title")
    val title: String? = "",
    @Expose
    @SerializedName("title_color")
    val titleColor: String? = "",
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = "",
    @Expose
    @SerializedName("subtitle_color")
    val subtitleColor: String? = "",
    @Expose
    @SerializedName("image")
    val image: String? = ""
): BaseRestaurantData(), Serializable, CustomRestaurantData, UniversalRvData {
    /**
     * Returns the constant 167 for every instance, so all advisories report the same view type.
     */
    override fun getType() = 167
}
