/*
 * Holds the status page's bottom container as Gson parses it: title, subtitle, image, tag,
 * separator, background color, a bg_color_ratio value and an optional nested button. The title,
 * subtitle and bgColor fields override interface members, so shared UI code can read them through
 * BgColorAware and BgColorHolder. Because bgColor is a var, it can be reassigned after parsing.
 * This class places no range check on bgColorRatio.
 */
package com.application.zomato.zomatoPayV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

data class BottomContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,

    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("bg_color_ratio")
    @Expose
    val bgColorRatio : Float? = null,

    @SerializedName("bottom_button_container")
    @Expose
    val bottomButtonContainer: BottomButtonContainer? = null
): Serializable, BgColorAware, BgColorHolder
