/*
 * Holds one container of a text switcher as read from JSON: a title, a background given as a
 * gradient or a plain color, a left image and an optional counter.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON "title" key fills titleData, which overrides the member that HasRightButton declares.
 */
data class TextSwitcherCustomContainerData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("bg_gradient") @Expose val gradientBGColor: GradientColorData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @Expose @SerializedName("counter_data") val counterData: TextSwitcherCustomCounterData? = null
) : Serializable, HasRightButton
