package com.zomato.ui.lib.organisms.snippets.instagramShare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * Gson model for the share snippet. Every field is optional, so a missing key leaves it null.
 */
data class InstaShareObjectData(
    @Expose
    @SerializedName("bg_image")
    @JvmField val bgImage: ImageData? = null,
    @Expose
    @SerializedName("header_image")
    val headerImage: ImageData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("sticker_image")
    val stickerImage: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null
) : BaseSnippetData(), HasRightButton, Selectable, HasRightIcon
