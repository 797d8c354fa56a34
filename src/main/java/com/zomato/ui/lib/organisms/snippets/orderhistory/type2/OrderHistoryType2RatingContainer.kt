/*
 * Holds the rating section of an order history snippet as a data class filled by Gson, with a
 * title, a list of rating snippet items and the click actions it overrides from the interactive
 * base.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * The rating_snippets key fills ratingSnippet, which is a whole list. A missing key leaves its
 * property null, so an absent list stays distinct from an empty one.
 */
data class OrderHistoryType2RatingContainer(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("rating_snippets")
    val ratingSnippet: List<RatingSnippetItemData>? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData()
