/*
 * Holds the server-driven content for one info rail snippet: title and subtitle text, two optional
 * images, a background color or gradient, an action button and a nested restaurant card. Gson maps
 * each field from the JSON key in its SerializedName, and InfoRailType7View reads the whole object
 * in setData.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type7

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

/**
 * Every field except subtitleData has a null default, so Kotlin callers must pass subtitleData.
 * The view tries bgColor first and uses gradientColorData only when resolveColorData returns null
 * for bgColor.
 */
data class InfoRailType7Data(
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("top_image")
    val topImageData: ImageData? = null,
    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override val bgColor: ColorData? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: V2RestaurantCardDataType4? = null,
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null
) : BaseSnippetData(), BgColorHolder, DecorationMarker, UniversalRvData, SubtitleDataProvider, TitleDataProvider
