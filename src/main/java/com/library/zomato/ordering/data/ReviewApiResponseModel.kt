/*
 * Holds the parsed reply of a reviews page request, with Gson mapping each snake_case JSON key
 * onto a nullable property of this data class. Filter info, restaurant summary, snippet results
 * and page sections carry the content. has_more and postback_params carry the paging state.
 */
package com.library.zomato.ordering.data

import com.application.zomato.review.display.model.ReviewResultWrapper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

/**
 * Every property is nullable and has no default, so a key missing from the JSON leaves that
 * property null.
 */
data class ReviewApiResponseModel(
    @SerializedName("filter_info")
    @Expose
    val filterInfo: SearchData.FilterInfo?,
    @SerializedName("restaurant_info")
    @Expose
    val restaurantInfo: RestaurantCompact?,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>?,
    @SerializedName("page_sections")
    @Expose
    val pageSections: List<ReviewResultWrapper>?,
    @SerializedName("postback_params")
    @Expose
    val postBackParams: String?,
    @SerializedName("has_more")
    @Expose
    val hasMore: Boolean?,
    @SerializedName("disable_search")
    @Expose
    val disableSearch: Boolean?,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?
)
