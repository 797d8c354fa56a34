/*
 * Holds the bottom strip of a type-6 text snippet as parsed by Gson: a title, a subtitle, a
 * right-hand button and a background color.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * It implements java.io.Serializable, so writing it out succeeds only if its TextData, ButtonData
 * and ColorData values are serializable too.
 */
data class TextSnippetType6BottomContainer(
    @Expose
    @SerializedName("title")
    val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData?,
    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
): Serializable, BgColorAware
