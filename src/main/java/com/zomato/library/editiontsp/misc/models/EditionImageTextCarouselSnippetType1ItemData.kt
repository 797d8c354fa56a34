/*
 * One page of the image-text carousel, read by Gson from the @SerializedName keys. Image, title,
 * subtitle and background colour override members declared by its supertypes, while stroke colour,
 * corners and the padding flag are extra fields.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

/**
 * shouldShowPadding is a nullable Boolean, so an absent "show_padding" key gives null, which
 * differs from an explicit false.
 */
data class EditionImageTextCarouselSnippetType1ItemData(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("bg_color")
    @Expose
    override val bgColor: ColorData?,
    @SerializedName("stroke_color")
    @Expose
    val strokeColor: ColorData?,
    @SerializedName("corners")
    @Expose
    val cornerRadiusModel: CornerRadiusData?,
    @SerializedName("show_padding")
    @Expose
    val shouldShowPadding: Boolean?
) : BaseViewPagerItemData(), HasRightIcon, BgColorHolder
