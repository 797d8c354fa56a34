/*
 * Maps a bookmark control's JSON: is_enabled as an Int rather than a Boolean, the bookmarked
 * state, and the action to run on click.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class BookmarkData(
    @Expose @SerializedName("is_enabled") val isEnabled: Int?,
    @Expose @SerializedName("bookmarked") val bookmarked: Boolean?,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData?
)
