/*
 * Gson model of fallback settings for restaurant cards: default title, subtitle and subtitle2
 * texts, bottom left and right texts already in ZTextData form, an image dimension and a corner
 * radius, each optional.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * defaultBottomTitleTextTypeData is typed Any?, so Gson fills it with whatever JSON shape arrives
 * (a number as Double, an object as a map), and readers must check its type.
 */
data class ResCardDefaultConfigData(
    @SerializedName("default_bottom_title_text_type") @Expose val defaultBottomTitleTextTypeData: Any? = null,
    @SerializedName("default_bottom_left_text") @Expose val defaultBottomLeftTextData: ZTextData? = null,
    @SerializedName("default_bottom_right_text") @Expose val defaultBottomRightTextData: ZTextData? = null,
    @SerializedName("simple_image_dimension") @Expose val simpleImageDimension: SimpleImageDimension? = null,
    @SerializedName("default_title") @Expose val defaultTitleData: TextData? = null,
    @SerializedName("default_subtitle") @Expose val defaultSubtitleData: TextData? = null,
    @SerializedName("default_subtitle2") @Expose val defaultSubtitle2Data: TextData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null
) : Serializable
