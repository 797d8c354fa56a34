/*
 * Gson model of a v2 image-text type 33 card: title, up to three subtitles, two images, a top
 * gradient, colours, a border and a click action, listed as a recycler row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type33

import com.zomato.ui.atomiclib.data.GradientColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * titleMinLines and subtitleMinLines are var with a 0 default, so code may change them after
 * parsing. cornerRadius is nullable, so an absent key stays distinct from 0, while strokeWidth has
 * no such case and falls back to 0.
 */
data class V2ImageTextSnippetDataType33(
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("title_min_lines") @Expose var titleMinLines: Int = 0,
    @SerializedName("subtitle_min_lines") @Expose var subtitleMinLines: Int = 0,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("top_gradient") @Expose val topGradientData: GradientColorData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("stroke_width") @Expose val strokeWidth: Int = 0,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("image2") @Expose val image2Data: ImageData? = null
) : BaseSnippetData(), UniversalRvData
