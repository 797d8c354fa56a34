/*
 * Carries a merchant, a product, a list of variant products and a deeplink string, each read by
 * Gson from its snake_case key.
 */
package com.daldelia.quickdelivery.ui.widgets.pdp

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant

/**
 * variantsInfo comes from "variants_info". A missing key gives null, which callers must tell apart
 * from an empty list.
 */
data class BType141Data(

    @Expose
    @SerializedName("merchant")
    val merchant: Merchant? = null,

    @Expose
    @SerializedName("variants_info")
    val variantsInfo: List<Product>? = null,

    @Expose
    @SerializedName("product")
    val product: Product? = null,

    @Expose
    @SerializedName("deeplink")
    val deeplink: String? =null,
): BaseWidgetData()
