/*
 * Carries the tab_id string of a delivery rating click action, read from JSON through Gson
 * annotations, and is Serializable.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CrystalDeliveryRatingClickActionData(
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null
) : Serializable
