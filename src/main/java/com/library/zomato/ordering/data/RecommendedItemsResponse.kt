/*
 * Gson model of a recommendations response carrying a status, paging counts, two recommendation
 * payloads, flags for skipping cart items and for filtering, and a presentation mode. Every
 * property is nullable and defaults to null, so a key missing from the JSON leaves its property
 * null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecommendedItemsResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("has_more")
    @Expose
    val hasMore: Int? = null,

    @SerializedName("has_total")
    @Expose
    val hasTotal: Int? = null,

    @SerializedName("frequently_ordered_recommendations")
    @Expose
    val forRecommendationData: ForRecommendationData? = null,

    @SerializedName("skip_cart_items")
    @Expose
    val skipCartItems: Boolean? = null,

    @SerializedName("addon_recommendations")
    @Expose
    val addOnRecommendations: AddOnRecommendationData? = null,

    @SerializedName("should_filter_recommendations")
    @Expose
    val shouldFilterRecommendation: Boolean? = null,

    @SerializedName("presentation_mode")
    @Expose
    val presentationMode : RecommendedPresentationMode? = null

) : Serializable
