/*
 * Holds the server payload for an image-and-text card: Gson fills each annotated constructor
 * property from the JSON key named in its @SerializedName, and every property is nullable with a
 * null default, so a missing key simply stays null. The class takes part in several shared
 * interfaces by overriding their background, corner, elevation, image, title and subtitle
 * properties, which lets code written against those interfaces read it without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type61

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.BackgroundStyleData

import java.io.Serializable

open class V2ImageTextSnippetDataType61(
    @Expose @SerializedName("identifier") val id: String? = null,
    @Expose @SerializedName("bg_color") override val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override val borderColor: ColorData? = null,
    @Expose @SerializedName("corners") override var cornerRadiusModel: CornerRadiusData? = null,
    @Expose @SerializedName("show_elevation") override var hasElevation: Boolean? = null,
    @Expose @SerializedName("tag") val tagTitle: TagData? = null,
    @Expose @SerializedName("tag_secondary") val tagSubTitle: TagData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData? = null,
    override var shouldShowMargin: Boolean? = null,
    override var cornerRadius: Int? = R.dimen.sushi_spacing_base
) : BgColorHolder,
    BackgroundStyleData,
    HasRightIcon,
    Serializable, TitleDataProvider, SubtitleDataProvider
