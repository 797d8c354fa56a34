package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Top part of the type 58 card: a message and an image on a bordered box. cornerRadius and
 * borderWidth are in dp.
 */
data class V2ImageTextSnippetType58TopContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("border_width") @Expose val borderWidth: Int? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null
) : Serializable

/** Bottom part of the type 58 card: an amount, the sender line and a button. */
data class V2ImageTextSnippetType58BottomContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : Serializable
