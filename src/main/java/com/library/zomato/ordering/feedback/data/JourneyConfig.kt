/*
 * Gson-mapped settings for drawing a journey marker: where its icon sits, whether connector lines
 * show above and below it, and the colours of the icon and lines.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

/**
 * Every field defaults to null, so a JSON key that is absent leaves its value null rather than
 * false or empty.
 */
data class JourneyConfig(
    @SerializedName("icon_position") @Expose val iconPosition: String? = null,
    @SerializedName("show_top_line") @Expose val showTopLine: Boolean? = null,
    @SerializedName("show_bottom_line") @Expose val showBottomLine: Boolean? = null,
    @SerializedName("icon_color") @Expose val iconColor: ColorData? = null,
    @SerializedName("line_color") @Expose val lineColor: ColorData? = null
) : Serializable
