/*
 * Holds the settings of the capsule nested in ZomatoPayV2Capsule: symbol, hint and title texts,
 * border and background colors, and the numbers inverted, editable and max_digits.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null. The class is Serializable so that a parent capsule
 * holding it can be serialized too.
 */
data class ZomatoPayV2CapsuleNetworkData(
    @Expose @SerializedName("symbol") val symbol: TextData? = null,
    @Expose @SerializedName("hint") val hint: TextData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("inverted") val inverted : Int? = null,
    @Expose @SerializedName("editable") val editable : Int? = null,
    @Expose @SerializedName("max_digits") val maxDigits : Int? = null
) : Serializable
