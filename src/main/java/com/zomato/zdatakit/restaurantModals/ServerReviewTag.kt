/*
 * Gson model pairing a type string with the ReviewTag that JSON stores under the "data" key.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServerReviewTag(
        @SerializedName("type") @Expose
        var type: String? = null,

        @SerializedName("data") @Expose
        var tag: ReviewTag? = null
)
