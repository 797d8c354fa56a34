/*
 * Bottom row of a type-2 promo snippet, read from JSON: a right button and a left label.
 */
package com.library.zomato.ordering.offerwall.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Java serialization of this class also needs ButtonData and TextData to be serializable.
 */
data class PromoType2BottomContainer(
    @SerializedName("right_button")
    @Expose
    var rightButton: ButtonData? = null,
    @SerializedName("left_label")
    @Expose
    var leftTitle: TextData? = null
): Serializable
