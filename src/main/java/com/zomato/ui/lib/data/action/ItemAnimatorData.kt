/*
 * List item animation settings: duration and RVItemAnimatorType default to null, scrollOffset
 * defaults to 0.9f, and all three stay nullable.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemAnimatorData(
    @SerializedName("duration")
    @Expose
    val duration: Long? = null,
    @SerializedName("type")
    @Expose
    val type: RVItemAnimatorType? = null,
    @SerializedName("scroll_offset")
    @Expose
    val scrollOffset: Float? = 0.9f
) : Serializable
