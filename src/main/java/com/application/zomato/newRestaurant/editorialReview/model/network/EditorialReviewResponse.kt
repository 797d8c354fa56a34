/*
 * Gson model of the editorial review reply; each field is read from its serialized key and stays
 * null when that key is missing.
 */
package com.application.zomato.newRestaurant.editorialReview.model.network

import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class EditorialReviewResponse {
    @Expose
    @SerializedName("editorial_review")
    val editorialReview: EditorialReview? = null

    /**
     * EditorialReviewCallback checks this field to decide whether to log the page-load event.
     */
    @Expose
    @SerializedName("restaurant")
    val restaurant: RestaurantCompact? = null
}
