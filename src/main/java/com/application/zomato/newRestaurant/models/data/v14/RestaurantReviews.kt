/*
 * Gson model for a restaurant reviews payload: a list of section models read from the JSON key
 * "sections", left null when that key is absent.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel

data class RestaurantReviews (
    @SerializedName("sections")
    @Expose
    var sections: List<RestaurantSectionModel>? = null
)
