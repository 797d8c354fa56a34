/*
 * Describes the banner inside the payment header, with title and subtitle text, an image and a
 * border colour, each read from its JSON key.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Only image is a var, so it can be replaced after parsing.
 */
data class DinePaymentHeaderBanner(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null
) : Serializable
