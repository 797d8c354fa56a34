/*
 * Describes one ordered product (image, name, offer, price, quantity, unit, merchant and product
 * ids) as read from JSON by Gson.
 */
package com.daldelia.quickdelivery.ui.widgets.orderdetails

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.SerializedName

data class BType162Data(
    @SerializedName("image") val image: String? = null,
    @SerializedName("merchant_id") val merchantId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("offer") val offer: String? = null,
    @SerializedName("price") val price: Int? = null,
    @SerializedName("product_id") val productId: Int? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("unit") val unit: String? = null
) : BaseWidgetData()
