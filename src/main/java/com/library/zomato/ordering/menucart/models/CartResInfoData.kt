/*
 * Serializable header data for a cart restaurant block: title and subtitle text, a list of rating
 * snippets and one image, all nullable and filled by Gson.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * The image property is read from the left_image JSON key, not from "image".
 */
data class CartResInfoData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippets: List<RatingSnippetItemData>? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("left_image")
    @Expose
    val image: ImageData? = null
) : Serializable
