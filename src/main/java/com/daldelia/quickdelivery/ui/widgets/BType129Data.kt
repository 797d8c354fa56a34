/*
 * Holds a nullable list of trending search entries read from the trending_searches_list key.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BType129Data(
        @Expose @SerializedName("trending_searches_list") val trendingSearches: List<TrendingSearches>? = null
) : BaseWidgetData() {

    /**
     * The keyword key fills title and image_url fills image; entries implement Serializable for
     * Java serialization.
     */
    data class TrendingSearches(
            @Expose @SerializedName("image_url") val image: String? = null,
            @Expose @SerializedName("keyword") val title: String? = null
    ) : Serializable
}
