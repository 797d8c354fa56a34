/*
 * Badge display data decoded by Gson: a label, text, image URL and two colors, all nullable
 * strings.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductBadge(
    @Expose
    @SerializedName("label")
    val label: String? = null,
    @Expose
    @SerializedName("text")
    val text: String? = null,
    @Expose
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: String? = null,
    @Expose
    @SerializedName("text_color")
    val textColor: String? = null
) : Serializable
