package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import java.io.Serializable

/**
 * Top section of the ticket: left image, title and subtitle over an optional background colour.
 */
data class TicketSnippetType2TopContainer(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable

/**
 * Middle section of the ticket: an image and up to six subtitle lines.
 */
data class TicketSnippetType2MiddleContainer(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5: TextData? = null,
    @SerializedName("subtitle6") @Expose val subtitle6: TextData? = null
) : Serializable

/**
 * Bottom section of the ticket: item rows (each a v2 image-text type 79 snippet) and two buttons.
 */
data class TicketSnippetType2BottomContainer(
    @SerializedName("items") @Expose val items: List<V2ImageTextSnippetType79Data>? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("button2") @Expose val button2Data: ButtonData? = null
) : Serializable
