/*
 * Extends BaseUserActionButtonData with bookmark fields: a badge, a title for the bookmarked
 * state, the bookmarked flag and a count.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

class BookmarkUserActionButtonData : BaseUserActionButtonData() {
    @Expose
    @SerializedName("badge")
    var badge: String? = null

    @Expose
    @SerializedName("bookmarked_title")
    var bookmarkedTitle: TextData? = null

    @Expose
    @SerializedName("bookmarked")
    var bookmarked: Boolean? = false

    /**
     * Int.MIN_VALUE is the default until JSON supplies a count, which keeps an unset count apart
     * from a real zero.
     */
    @Expose
    @SerializedName("count")
    var count: Int? = Int.MIN_VALUE
}
