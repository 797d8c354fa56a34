/*
 * Response metadata returned after posting a rating, with both parts optional and deserialized by
 * Gson only where marked with Expose.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.Review

import java.io.Serializable

/**
 * Both fields default to null, so a response lacking either key still parses.
 */
data class PostRatingResponseDataMetaData(
    @field:Expose @field:SerializedName("review_data") val reviewData: Review? = null,
    @field:Expose @field:SerializedName("res_data") val restaurant: RestaurantCompact? = null,
) : Serializable
