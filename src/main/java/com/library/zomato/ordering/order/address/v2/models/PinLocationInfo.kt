/*
 * Describes a pin location card read from JSON: a header, a left icon, title, subtitle, distance
 * text and a right button. The JSON key "icon" fills leftIcon. The "bg_gradient" value fills
 * gradientColorData, which overrides the GradientDataProvider property, so code that accepts any
 * GradientDataProvider can read this card's gradient.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.GradientDataProvider
import java.io.Serializable

data class PinLocationInfo(
    @SerializedName("header")
    @Expose
    val header: TextData? = null,

    @SerializedName("icon")
    @Expose
    val leftIcon: IconData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("distance_text")
    @Expose
    val distanceText: TextData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
) : Serializable, GradientDataProvider
