/*
 * Gson model for an order history status area: a title, an image, a right button, a rating and two
 * colors, each optional and defaulting to null.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * The property bottomTitle is parsed from the JSON key "title", so renaming the property leaves
 * parsing unchanged while changing the key breaks it.
 */
data class OrderHistorySnippetStatusContainer(
    @Expose
    @SerializedName("title")
    val bottomTitle: TextData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("rating")
    val ratingSnippetData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
) : Serializable
