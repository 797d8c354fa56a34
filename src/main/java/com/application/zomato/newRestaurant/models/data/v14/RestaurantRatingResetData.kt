/*
 * Section item with a rating and a reset label read from JSON, plus a reviewed flag that has no
 * JSON annotations.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.text.TextData

class RestaurantRatingResetData : RestaurantSectionItem {

    @Expose
    @SerializedName("rating")
    var rating: Int? = null

    @Expose
    @SerializedName("reset_str")
    var resetStr: TextData? = null

    /**
     * Nullable, but it starts false, unlike the mapped fields above.
     */
    var isReviewed: Boolean? = false
}
