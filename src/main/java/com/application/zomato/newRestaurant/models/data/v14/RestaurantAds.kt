/*
 * Wraps the list of restaurant section models read from the "sections" key; the list defaults to
 * null, so a missing key and an absent list look alike.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import java.io.Serializable

data class RestaurantAds(
        @SerializedName("sections")
        @Expose
        var sections: List<RestaurantSectionModel>? = null) : Serializable {

    /**
     * Prints only the sections list, in the ClassName(sections=...) form.
     */
    override fun toString(): String {
        return "RestaurantAds(sections=$sections)"
    }
}
