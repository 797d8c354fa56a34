/*
 * Bookmark state for a restaurant id, with texts for the selected and unselected states, read by
 * Gson and passable as Serializable.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isBookmarked is a var, so flipping it changes equals and hashCode of a held instance.
 */
data class BookmarkActionData(
    @Expose
    @SerializedName("res_id")
    val resId: String?,
    @Expose
    @SerializedName("is_bookmarked")
    var isBookmarked: Boolean?,
    @Expose
    @SerializedName("selected_text")
    val selectedText: String?,
    @Expose
    @SerializedName("un_selected_text")
    val unSelectedText: String?
) : Serializable {

    override fun toString(): String {
        return "BookmarkActionData(" +
            "resId=$resId, " +
            "isBookmarked=$isBookmarked, " +
            "selectedText=$selectedText, " +
            "unSelectedText=$unSelectedText)"
    }
}
