package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One tag of an image's bottom container (ImageBottomContainerView): an icon or left image with
 * title/subtitle on a colour or gradient, or a plain image. shouldFoldAtStart is not sent by the
 * server; containers that are not horizontal set it so the tag starts folded.
 */
data class ImageTagBottomContainerItem(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("tag_size") @Expose val tagSize: Int? = null,
    @SerializedName("should_clip_start") @Expose val shouldClipStart: Boolean? = null,
    @SerializedName("should_clip_end") @Expose val shouldClipEnd: Boolean? = null,
    var shouldFoldAtStart: Boolean? = null
) : Serializable
