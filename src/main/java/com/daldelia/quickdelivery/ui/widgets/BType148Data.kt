/*
 * Binds a widget that holds a merchant and a list of items from snake_case JSON keys through Gson.
 * Each item pairs a background image URL with a Product.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant

/**
 * Both the items list and each entry in it are nullable, so a missing list and null elements both
 * map without error.
 */
data class BType148Data(
    @Expose @SerializedName("items") val items: List<Item?>?,
    @Expose @SerializedName("merchant") val merchant: Merchant?
) : BaseWidgetData() {

    data class Item(
        @Expose @SerializedName("bg_img_url") val bgImgUrl: String?,
        @Expose @SerializedName("product") val product: Product?
    )
}
