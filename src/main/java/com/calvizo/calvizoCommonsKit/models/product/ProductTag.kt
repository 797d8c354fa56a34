/*
 * Tag shown on a product, decoded by Gson with a type, text, two colors and an icon.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductTag(
    @Expose
    @SerializedName("type")
    val type: ProductTagType? = null,
    @Expose
    @SerializedName("text")
    var text: String? = null,
    @Expose
    @SerializedName("text_color")
    val textColor: String? = null,
    @Expose
    @SerializedName("bg_color")
    val backgroundColor: String? = null,
    @Expose
    @SerializedName("icon")
    val icon: String? = null
) : Serializable
