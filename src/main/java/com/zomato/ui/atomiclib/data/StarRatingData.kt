package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A "solo_star" rating: the common rating fields plus the star icon.
 */
class StarRatingData : RatingData() {
    @Expose
    @SerializedName("icon")
    var icon: IconData? = null
}
