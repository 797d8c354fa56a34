/*
 * Gson maps the JSON keys "title", "right_buttons", "left_icon" and "bg_color" onto this header's
 * fields. Each field is nullable with a null default, so a missing key leaves null. titleData
 * overrides the title member required by HasRightButton.
 */
package com.library.zomato.ordering.home.quickLinks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class NavigationHeaderData (
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("right_buttons") val rightButtons: List<ZButtonFontWithBadgeCountData>? = null,
    @Expose @SerializedName("left_icon") val leftIconData: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null
): Serializable, HasRightButton
