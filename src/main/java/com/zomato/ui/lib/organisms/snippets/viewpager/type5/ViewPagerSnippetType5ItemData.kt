package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

/**
 * One page of a type 5 pager: five text rows, an image or Lottie animation, and the fill and
 * border of the right info panel.
 */
data class ViewPagerSnippetType5ItemData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("bg_color2") val bgColor2: ColorData? = null,
    @Expose @SerializedName("border_color2") val borderColor2: ColorData? = null
) : BaseViewPagerItemData()
