package com.application.zomato.brandreferral.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Gson fills only the listed keys. Any key missing from the payload leaves its field at the null
 * default, so every reader must handle null.
 */
data class BrandReferralTopContainerData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("overlay_animation")
    @Expose
    val overlayImageData: AnimationData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    ) : Serializable
