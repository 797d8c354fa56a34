/*
 * Widget metadata read by Gson from the oos_products, merchant_id and cart_item_mapping_ids keys,
 * each optional and defaulting to null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.BaseWidgetMeta

/**
 * Both mappingIds and any element inside it can be null, so readers check the list and each entry.
 */
data class BType150Meta(
    @SerializedName("oos_products")
    @Expose
    val oosProducts: List<Product>? = null,

    @SerializedName("merchant_id")
    @Expose
    val merchantId: Int? = null,

    @SerializedName("cart_item_mapping_ids")
    @Expose
    val mappingIds: List<Int?>? = null
) : BaseWidgetMeta()
