/*
 * Gson-mapped vote button state that adds a selected flag and a count to BaseUserActionButtonData.
 */
package com.library.zomato.ordering.data

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class VoteActionButtonData : BaseUserActionButtonData() {
    @Expose
    @SerializedName("is_selected")
    var isSelected: Int? = 0

    /**
     * Starts at Int.MIN_VALUE rather than 0 or null, and keeps that value when the JSON has no
     * count.
     */
    @Expose
    @SerializedName("count")
    var count: Int? = Int.MIN_VALUE
}
