package com.library.zomato.ordering.healthy.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * The restaurant shown on top of a healthy-meal catalogue: its id (the cart's res id), name,
 * ratings and the tag under them (e.g. a delivery timer).
 */
data class ResCardData(
    @SerializedName("id")
    @Expose
    val id: Int? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetData: List<RatingSnippetItemData>? = null,
    @SerializedName("bottom_trailing_tag")
    @Expose
    val bottomTrailingTag: TagData? = null
) : Serializable
