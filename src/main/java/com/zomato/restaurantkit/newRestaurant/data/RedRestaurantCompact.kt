/*
 * Extends RestaurantCompact with the average cost for two, an open-now flag and a list of rating
 * snippets read by Gson. It also builds a display string from the first snippet's rating.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class RedRestaurantCompact: RestaurantCompact(){

    @SerializedName("average_cost_of_two")
    @Expose
    var averageCostOfTwo: String? = null
        private set
    @SerializedName("is_open_now")
    @Expose
    var isOpenNow: Boolean? = null
        private set
    @SerializedName("rating")
    @Expose
    var rating: List<RatingSnippetItemData?>? = null
        private set
    /**
     * Uses getItemAt(0) to take the first snippet. It returns "" when that gives null, when
     * ratingData is not a RatingData, or when its value is null; otherwise it returns
     * value.toString().
     */
    fun getRedRatingText():String{
        val ratingSnippet = rating?.getItemAt(0)
        return (ratingSnippet?.ratingData as? RatingData)?.value?.toString()?: ""
    }

}
