/*
 * Maps the product_config object nested in PrintActivityResponse: page price, page and copy
 * counts, file URL and product id.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Price per page arrives as a string, so it must be parsed before any arithmetic.
 */
data class ProductConfig(
    @SerializedName("price_per_page")
    @Expose
    val pricePerPage: String?,
    @SerializedName("number_of_pages")
    @Expose
    val numberOfPages: Int?,
    @SerializedName("file_url")
    @Expose
    val fileUrl: String?,
    @SerializedName("product_id")
    @Expose
    val productId: Int?,
    @SerializedName("number_of_copies")
    @Expose
    val numberOfCopies: Int?,
) : Serializable
