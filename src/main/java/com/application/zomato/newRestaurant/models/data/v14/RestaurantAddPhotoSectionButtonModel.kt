/*
 * Wraps the deep-link button read from the JSON "button" key as a restaurant section item.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData

class RestaurantAddPhotoSectionButtonModel : BaseRestaurantSectionItemData() {
    /**
     * The property name differs from the key, so renaming it keeps the JSON mapping.
     */
    @SerializedName("button")
    @Expose
    var buttonData: DeepLinkButtonData? = null
}
