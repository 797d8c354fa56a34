/*
 * Gson model for an image header with a background image, a top image, a title plus a separate
 * collapsed title, a row of image and text items, right-side buttons and a bottom button.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field defaults to null and is read-only, so the object is fully set by parsing.
 * bottomItems holds ImageTextData entries. rightButtons is a list, so it can carry zero or many
 * buttons.
 */
data class HeaderSnippetType1Data(

    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null, 

    @Expose
    @SerializedName("top_image")
    val topImage: ImageData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("collapsed_title")
    val collapsedTitle: TextData? = null,

    @Expose
    @SerializedName("bottom_items")
    val bottomItems: List<ImageTextData>? = null,

    @Expose
    @SerializedName("right_buttons")
    val rightButtons: List<ButtonData>? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null
) : BaseSnippetData(), HasRightButton, UniversalRvData
