/*
 * Groups photo data under three keys, all, ambience and food, each parsed into a
 * RestaurantPhotoMetadataModel and left null if missing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RestaurantPhotoMetadata : Serializable {

    @Expose
    @SerializedName("all")
    var all: RestaurantPhotoMetadataModel? = null

    @Expose
    @SerializedName("ambience")
    var ambience: RestaurantPhotoMetadataModel? = null

    @Expose
    @SerializedName("food")
    var food: RestaurantPhotoMetadataModel? = null
}
