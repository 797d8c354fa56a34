/*
 * Gson model holding only a type string, which sits under a review-tag response's "data" key.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServerReviewTagResponseData(
        @SerializedName("type") @Expose
        var type: String? = null
)
