/*
 * Gson model for image-text snippet type 25: click action, tag, image, title, subtitle and a
 * background colour. Every field is nullable and defaults to null, so a missing key simply leaves
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type25

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * bgColor is parsed from "bg_color" as ColorData. It is kept as data here, and turning it into a
 * colour is left to whoever reads it.
 */
data class ImageTextSnippetDataType25(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData
