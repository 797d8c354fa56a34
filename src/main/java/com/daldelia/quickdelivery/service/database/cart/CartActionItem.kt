/*
 * Bundles an optional product and an optional merchant into one value that Gson maps and Java
 * serialization can write.
 */
package com.daldelia.quickdelivery.service.database.cart

import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant
import java.io.Serializable

/**
 * Both fields default to null, so either may be absent.
 */
data class CartActionItem(
    @SerializedName("product")
    @Expose
    val product: Product? = null,

    @SerializedName("merchant")
    @Expose
    val merchant: Merchant? = null
) : Serializable
