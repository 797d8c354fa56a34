/*
 * Gson model pairing an optional title with a list of ProductAttributes entries; the list and its
 * elements may be null.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductAttribute(
    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("attributes")
    @Expose
    val attributes: List<ProductAttributes?>? = null
)
