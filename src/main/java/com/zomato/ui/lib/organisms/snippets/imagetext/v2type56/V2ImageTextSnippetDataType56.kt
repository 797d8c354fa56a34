/*
 * Holds the data for one type-56 image-text snippet row, filled by Gson from the JSON keys named
 * in each @SerializedName. Every field is nullable and defaults to null, so Kotlin also generates
 * a no-arg constructor, and any missing key stays null. The implemented interfaces let shared list
 * code read the title, subtitle, image, click action and background through common types. bgColor
 * is the only var, so a BgColorHolder consumer can reassign it after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * V2ImageTextSnippetView shows subtitle1 as the third text line. It uses right_image ahead of
 * right_tag, and it reads text and color from top_left_tag for the left label. The view never
 * reads image, border_color, corner_radius or gradient.
 */
data class V2ImageTextSnippetDataType56(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData?=null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("right_tag") val rightTagData : TagData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagData? = null
) : HasRightIcon, BgColorHolder, ClickActionProvider, UniversalRvData, DecorationMarker, TitleDataProvider, SubtitleDataProvider
