/*
 * Gson-mapped list item holding the product tags to show and a merchant type. Both fields are
 * nullable, and a null tag list renders an empty container.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer

import com.calvizo.calvizoCommonsKit.models.product.ProductTag
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ProductTagContainerData(
    @Expose @SerializedName("product_tags") val productTags: List<ProductTag>?,
    @Expose @SerializedName("merchant_type") val merchantType: String?
) : UniversalRvData
