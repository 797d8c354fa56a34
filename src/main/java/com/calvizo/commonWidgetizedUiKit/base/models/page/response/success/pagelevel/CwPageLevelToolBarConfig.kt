/*
 * Toolbar description decoded from JSON: title text, one left icon but a list of right icons, an
 * elevation size and a background colour, every field optional and nullable.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * With Gson, elevation stays null for any string other than BIG or SMALL.
 */
data class CwPageLevelToolBarConfig(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: List<IconData>? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("elevation")
    @Expose
    val elevation: ElevationType? = null,
    @SerializedName("bg_color")
    @Expose
    val backgroundColor: ColorData? = null,
) : Serializable
