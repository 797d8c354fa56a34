/*
 * Gson model for a menu dish item capsule. It holds symbol, hint and title texts, border and
 * background colours, and three integer settings. All of these are nullable and stay null when
 * their key is absent.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The fields inverted and editable arrive as nullable integers rather than booleans, and
 * max_digits arrives as a nullable integer. Callers must handle null as well as each numeric
 * value.
 */
data class DineMenuDishItemCapsule(
    @Expose
    @SerializedName("symbol")
    val symbol: TextData? = null,
    @Expose
    @SerializedName("hint")
    val hint: TextData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("inverted")
    val inverted: Int? = null,
    @Expose
    @SerializedName("editable")
    val editable: Int? = null,
    @Expose
    @SerializedName("max_digits")
    val maxDigits: Int? = null
) : Serializable
