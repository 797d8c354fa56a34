/*
 * Groups the map location, images and buttons of a restaurant address section; Gson fills each
 * from its key, and images and buttons nest the two address data classes defined beside it.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.RestaurantMapLocationData
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem

data class RestaurantAddressSectionItemData(
        @SerializedName("location")
        @Expose
        var location: RestaurantMapLocationData?,

        @SerializedName("images")
        @Expose
        var images: RestaurantAddressImagesData?,

        @SerializedName("buttons")
        @Expose
        var buttons: RestaurantAddressButtonsData?) : RestaurantSectionItem
