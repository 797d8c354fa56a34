/*
 * Describes the match screen header as Gson maps it from JSON: title and subtitle text, a
 * background color and gradient, a lottie animation, a middle image, overlay data and an info
 * container. Each field is nullable and defaults to null.
 */
package com.application.zomato.zplv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.ButterflyViewData
import com.zomato.ui.lib.data.TextSwitcherCustomViewData

/**
 * titleData and subtitleData override inherited members, and bg_color and bg_gradient are separate
 * keys, so either, both or neither may be set.
 */
data class ZPLMatchHeaderData(

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,

    @Expose
    @SerializedName("bg_gradient")
         val gradientBgData: GradientColorData? = null,

    @Expose
    @SerializedName("lottie")
    val lottieData: AnimationData? = null,

    @Expose
    @SerializedName("middle_image")
    val middleImage: ImageData? = null,

    @Expose
    @SerializedName("overlay_data")
    val overlayData: TextSwitcherCustomViewData? = null,

    @Expose
    @SerializedName("info_container")
    val infoContainerData: ButterflyViewData? = null



) : BaseTrackingData(), BgColorHolder
