/*
 * Describes a product card widget: a default selected product id, the merchant, the product, its
 * card type and a call-to-action. Gson maps each field from the JSON key in its annotation.
 */
package com.daldelia.quickdelivery.ui.widgets

import androidx.annotation.Keep
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.models.product.ProductCardType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant

@Keep
data class BType102Data(
    @SerializedName("default_selected_product_id")
    @Expose
    val defaultSelectedProductId: Int? = null,

    @SerializedName("merchant")
    @Expose
    val merchant: Merchant? = null,

    @SerializedName("product")
    @Expose
    val product: Product? = null,

    @SerializedName("product_card_type")
    @Expose
    val productCardType: ProductCardType? = null,

    @SerializedName("cta")
    @Expose
    val cta: BCtaData? = null,
) : BaseWidgetData()
