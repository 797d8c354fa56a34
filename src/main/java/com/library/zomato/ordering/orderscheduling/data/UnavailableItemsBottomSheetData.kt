/*
 * Holds the content of a bottom sheet listing unavailable items, a header, a title and three
 * optional buttons, filled by Gson from JSON.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.HeaderData
import java.io.Serializable

/**
 * The Kotlin names differ from the JSON keys, so headerTitle reads "header" and each button reads
 * its snake_case key.
 */
data class UnavailableItemsBottomSheetData(
    @Expose @SerializedName("header") val headerTitle: HeaderData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("top_button") val topButton: ButtonData?= null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData?= null): Serializable
