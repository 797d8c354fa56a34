/*
 * Gson model for one text row in an order history info container, with a title, subtitle, image
 * and tag.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every property is optional and defaults to null, so any key missing from the JSON is simply left
 * null.
 */
data class OrderHistorySnippetTitleContainer(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null
) : Serializable
