/*
 * Flags and a minimum count that steer how an interstitial behaves, read by Gson; absent keys
 * leave the first three null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class InterstitialItemResponseConfig : Serializable {
    @SerializedName("should_update_cart_on_action")
    @Expose
    var shouldUpdateCartOnAction: Boolean? = null
        private set
    @SerializedName("min_required_items_count")
    @Expose
    var minRequiredItemsCount: Int? = null
        private set
    @SerializedName("should_disable_customisation")
    @Expose
    var shouldDisableCustomisation: Boolean? = null
        private set
    /**
     * Unlike the others, this starts as false through the no-arg constructor, so a missing key
     * reads false rather than null.
     */
    @SerializedName("should_filter_recommendations")
    @Expose
    val shouldFilterRecommendations: Boolean? = false
}
