/*
 * Holds the location image of an address section, read from the "location" key inside that
 * section's "images" object.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class RestaurantAddressImagesData(
        @SerializedName("location")
        @Expose
        var locationImage: ImageData?) : Serializable
