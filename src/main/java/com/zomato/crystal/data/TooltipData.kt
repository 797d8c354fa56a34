/*
 * Carries a tooltip's title text and an optional right-hand button, each mapped from a JSON key.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Each field defaults to null, which allows a tooltip with only text, only a button, or neither.
 */
data class TooltipData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null
) : Serializable
