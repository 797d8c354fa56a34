/*
 * Holds the parsed payload of a suggested-keywords widget: a title plus a SuggestedKeywords block
 * with the searched and user queries, an index and a list of Keywords. Each Keywords entry pairs
 * display text and an image URL with a KeywordData action, whose type and nested KeywordTitle
 * carry the keyword, so reaching the keyword string walks suggestedKeywords, keywords,
 * keywordData, data, keywordTitle, with a null check at each nullable step.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BType140Data(
    @Expose @SerializedName("suggested_keywords")
    val suggestedKeywords: SuggestedKeywords? = null,
    @Expose @SerializedName("title")
    val title: String? = null
): BaseWidgetData() {

    /**
     * Root class of the keywords data.
     */
    data class SuggestedKeywords(
        @Expose @SerializedName("searched_query")
        val searchedQuery: String? = null,
        @Expose @SerializedName("index")
        val index: Int? = null,
        @Expose @SerializedName("user_query")
        val userQuery: String? = null,
        @Expose @SerializedName("data")
        val keywords: List<Keywords>? = null
    ): Serializable

    /**
     * Represents the data for one suggested keyword.
     */
    data class Keywords(
        @Expose @SerializedName("rich_title")
        val richTitle: String? = null,
        @Expose @SerializedName("title")
        val title: String? = null,
        @Expose @SerializedName("action")
        val keywordData: KeywordData,
        @Expose @SerializedName("image_url")
        val imageUrl: String? = null,
        @Expose @SerializedName("subtitle")
        val subtitle: String? = null
    ): Serializable

    /**
     * Represents the keyword that is suggested.
     */
    data class KeywordData(
        @Expose @SerializedName("type")
        val type: String? = null,
        @Expose @SerializedName("data")
        val data: KeywordTitle? = null
    ): Serializable

    /**
     * Represents the current keyword
     */
    data class KeywordTitle(
        @Expose @SerializedName("keyword")
        val keywordTitle: String? = null
    ): Serializable

}
