/*
 * Holds one image-and-text snippet as parsed from JSON: an image, a title, a first subtitle, a
 * strip color, and background styling such as color, gradient, border, corners and elevation. It
 * is not bound to a view directly. ZV2ImageTextSnippetDataType73.fromV2Data copies its fields into
 * the display model and wraps the title and subtitle as ZTextData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type73

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.BackgroundStyleData

class V2ImageTextSnippetDataType73(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("strip_color") val stripColor: ColorData?,
    @Expose @SerializedName("bg_color") override val bgColor: ColorData?,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData?,
    @Expose @SerializedName("border_color") override val borderColor: ColorData?,
    @Expose @SerializedName("corners") override var cornerRadiusModel: CornerRadiusData?,
    @Expose @SerializedName("elevation") override var hasElevation: Boolean?,
    override var shouldShowMargin: Boolean?,
    override var cornerRadius: Int?) : BaseSnippetData(), BgColorHolder, BackgroundStyleData,
    DecorationMarker, UniversalRvData, TitleDataProvider, SubtitleDataProvider
