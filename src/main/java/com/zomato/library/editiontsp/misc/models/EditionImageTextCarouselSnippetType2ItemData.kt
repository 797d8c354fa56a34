/*
 * Holds one page of an image-text carousel read from JSON. Gson fills each constructor property
 * from the key named in its @SerializedName. The image, title, subtitle and background color
 * override inherited members, so code typed against the base class or interfaces can read them.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

/**
 * Every property is nullable, so a key missing from the payload leaves null. Unlike the type 3
 * item, this one also carries a ribbon and a bottom button, and data-class equality compares all
 * nine properties.
 */
data class EditionImageTextCarouselSnippetType2ItemData(

    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("show_padding")
    @Expose
    val shouldShowPadding: Boolean?,

    @SerializedName("bg_color")
    @Expose
    override val bgColor: ColorData?,

    @SerializedName("stroke_color")
    @Expose
    val strokeColor: ColorData?,

    @SerializedName("corners")
    @Expose
    val cornerRadiusModel: CornerRadiusData?,

    @SerializedName("ribbon")
    @Expose
    val ribbonModel: EditionRibbonModel?,

    @SerializedName("bottom_button")
    @Expose
    val footerButton: ButtonData?

) : BaseViewPagerItemData(), HasRightIcon, BgColorHolder
