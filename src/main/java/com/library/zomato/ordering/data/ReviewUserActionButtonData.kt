/*
 * Extends BaseUserActionButtonData with a badge string and a reviewed flag, both mapped from JSON
 * by Gson and exposed through getters and setters.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReviewUserActionButtonData : BaseUserActionButtonData() {
    @SerializedName("badge")
    @Expose
    private var badge: String? = null

    /**
     * Starts as false, but JSON or setReviewed can still make it null.
     */
    @SerializedName("reviewed")
    @Expose
    internal var reviewed: Boolean? = false

    fun getBadge(): String? {
        return badge
    }

    fun getReviewed(): Boolean? {
        return reviewed
    }

    fun setBadge(badge: String?) {
        this.badge = badge
    }

    fun setReviewed(reviewed: Boolean?) {
        this.reviewed = reviewed
    }
}
