/*
 * Holds the payload for the second savings snippet, parsed by Gson from the snake_case keys in the
 * SerializedName annotations. ZSavingSnippetType2.setData reads it to fill the title, two
 * subtitles, two buttons, an optional separator and a bottom-right image or animation.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker

/**
 * Every field defaults to null, so a payload missing any key still yields an object. An absent
 * right or bottom button leaves that button's click reporting a null action. cornerRadius and
 * bgColor are var, so they can change after parsing, and setData falls back to white when bgColor
 * is null or unresolvable.
 */
data class SavingSnippetDataType2(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("bottom_right_image")
    val bottomRightImage: ImageData? = null,
    @Expose
    @SerializedName("middle_separator")
    val middleSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
) : BaseSnippetData(), Selectable, UniversalRvData, RvMarker, BgColorAware
