/*
 * Models an animated snippet read from JSON by Gson: title, subtitle, animated image, background
 * color and duration. ZAnimatedSnippetDataType1.convert turns it into the display model. Its
 * properties are either open or override the provider and color interfaces, so subclasses and
 * interface callers read the same values.
 */
package com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

open class AnimatedSnippetDataType1 : BaseSnippetData(), BgColorHolder, BgColorAware, TitleDataProvider, SubtitleDataProvider {
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null

    @Expose
    @SerializedName("animated_image")
    open val animatedImage: ImageData? = null

    /**
     * Unlike the other fields, bgColor is a var, so it can be reassigned after parsing.
     */
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    @Expose
    @SerializedName("duration")
    open val duration: Int? = null
}
