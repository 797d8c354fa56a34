/*
 * Holds a text snippet with a title, subtitle, icon, second right button, bottom button list,
 * background color and left image, all read by Gson from the matching JSON keys. Two getters pick
 * the first and second bottom buttons for callers.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type4

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasTitleAndSubtitle
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * All fields are var with null defaults, so a missing key leaves null and any field may be
 * replaced after parsing. bottomButtons may itself be null and may hold null entries.
 */
data class TextButtonSnippetDataType4(

    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null,

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null,

    @SerializedName("right_button_2")
    @Expose
    var rightButton2: ButtonData? = null,

    @SerializedName("bottom_buttons")
    @Expose
    var bottomButtons: List<ButtonData?>? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("left_image")
    @Expose
    var leftImage: ImageData? = null
) : BaseSnippetData(), UniversalRvData, DecorationMarker, HasRightButton, HasTitleAndSubtitle,
    BgColorAware, SubtitleDataProvider {

    /**
     * Returns null when bottomButtons is null; otherwise it returns whatever getItemAt yields for
     * index 0.
     */
    fun getFirstButton(): ButtonData? {
        return bottomButtons?.let { getItemAt(0, it) }
    }

    /**
     * Works like getFirstButton, but for index 1.
     */
    fun getSecondButton(): ButtonData? {
        return bottomButtons?.let { getItemAt(1, it) }
    }
}
