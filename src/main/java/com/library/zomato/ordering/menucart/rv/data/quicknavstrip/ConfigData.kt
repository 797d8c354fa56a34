/*
 * Holds one styled variant of a UI element, read from JSON by Gson: each field takes the key named
 * in its SerializedName, and a missing key leaves that field null. Configs keeps lists of these,
 * one list per slot.
 */
package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The bgColor property is filled from the JSON key color, not bg_color.
 */
data class ConfigData(
    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("icon")
    val icon: IconData? = null,

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("color")
    val bgColor: ColorData? = null,

) : Serializable
