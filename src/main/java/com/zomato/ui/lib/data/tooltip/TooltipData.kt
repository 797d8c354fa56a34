/*
 * Models a tooltip's look from JSON: its title, image, background color and border color.
 */
package com.zomato.ui.lib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * It extends BaseTrackingData and so inherits that class's members. The generated equals and
 * hashCode compare only these four constructor properties.
 */
data class TooltipData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null
) : BaseTrackingData()
