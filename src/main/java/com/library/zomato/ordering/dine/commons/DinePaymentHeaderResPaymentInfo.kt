/*
 * Carries the restaurant payment info shown in the payment header, with a title, four subtitle
 * slots, an image and an animate value parsed from JSON.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * animate is a nullable Int rather than a Boolean, so the JSON number is kept as sent.
 */
data class DinePaymentHeaderResPaymentInfo(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("animate") val animate: Int? = null,
) : Serializable
