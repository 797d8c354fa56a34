/*
 * Holds the Gson-mapped data for one image-and-text card: an image, a title, a subtitle, a click
 * action, and the card's background color, gradient, border color and corner radius. The view in
 * this package reads it in setData. It uses the data to size and load the image, bind both texts,
 * and choose between a gradient background and a plain rounded, stroked one.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type42

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * bgColor and subtitleMinLines carry no Gson annotations, unlike the other fields. A
 * subtitleMinLines above 1, together with a non-empty subtitle, makes the view show an invisible
 * two-line placeholder.
 */
data class ImageTextSnippetDataType42(
    @Expose @SerializedName("image")override val imageData: ImageData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") var backgroundColor: ColorData? = null,
    @Expose @SerializedName("gradient") var gradientColor: GradientColorData? = null,
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color")val borderColor: ColorData? =null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    var subtitleMinLines: Int = 1
) : BaseSnippetData(), HasRightIcon, BgColorHolder, UniversalRvData, DecorationMarker, BgColorAware, SubtitleDataProvider, TitleDataProvider
