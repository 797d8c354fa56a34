/*
 * Describes a screen toolbar that Gson reads from JSON: a title, a subtitle, a background color, a
 * left icon and two optional lists of right-side buttons.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class EditionToolbarModel(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("left_action") val leftIcon: IconData?,
    @Expose @SerializedName("right_buttons") val rightButtonList: List<ButtonData>?,
    @Expose @SerializedName("edition_right_buttons") val editionRightButtonList: List<EditionButtonData>?
) : BgColorHolder, BgColorAware, Serializable
