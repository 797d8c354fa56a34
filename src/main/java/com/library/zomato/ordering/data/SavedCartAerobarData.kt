/*
 * Holds an image, a title, a subtitle and a redirection template type string, all optional and
 * read from JSON by Gson.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Property names differ from the JSON keys, for example imageData for "image". The SerializedName
 * values, not the Kotlin names, must match the payload.
 */
data class SavedCartAerobarData(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("redirection_template_type")
    @Expose
    val redirectionTemplateType: String? = null): Serializable
