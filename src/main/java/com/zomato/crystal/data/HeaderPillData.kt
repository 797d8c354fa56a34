/*
 * Holds the content and styling of a header pill that Gson parses from JSON. The pill has left and
 * right PillData halves, a background, a border and a separator color.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The key state maps to pillNewState. shouldShowLineSeparator defaults to false rather than null
 * when its key is absent.
 */
data class HeaderPillData(
    @SerializedName("state")
    @Expose
    var pillNewState: String? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("border")
    @Expose
    var borderData: Border? = null,
    @SerializedName("separator_color")
    @Expose
    var separatorColor: ColorData? = null,
    @SerializedName("left_data")
    @Expose
    var leftData: PillData? = null,
    @SerializedName("right_data")
    @Expose
    var rightData: PillData? = null,
    @SerializedName("should_show_line_seperator")
    @Expose
    val shouldShowLineSeparator: Boolean? = false
) : BaseTrackingData()
