/*
 * A section item whose "data" key holds one TYPE item rather than a list, the single-valued
 * counterpart of RestaurantSectionMultipleItemData.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem

open class RestaurantSectionSingleItemData<TYPE: RestaurantSectionItem> : BaseRestaurantSectionItemData() {
    @SerializedName("data")
    @Expose
    var data: TYPE? = null
}
