/*
 * Serializable model for a recommendation error, holding an image and a title.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class RecommendationErrorData(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable
