/*
 * Model for the address screen's banner, read from JSON by Gson and shown as a snippet that also
 * exposes its background color through BgColorHolder.
 */
package com.zomato.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * Title, subtitle and background color override base-type members, with the subtitle read from
 * subtitle1; Gson reads the stroke color from stroke_color or border_color but writes only
 * stroke_color.
 */
data class EditionAddressBanner(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("bg_color") @Expose override val bgColor: ColorData?,
    @Expose @SerializedName("corners") val cornerRadiusModel: CornerRadiusData?,
    @Expose @SerializedName(value = "stroke_color", alternate = ["border_color"]) val strokeColor: ColorData?
) : BaseSnippetData(), BgColorHolder
