/*
 * Cart page response parsed by Gson: a list of widget models plus the cart id, state, data and
 * toast text. Since every parameter has a default, missing keys keep emptyList or null.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.base.BaseSnippetisedPageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

data class CartResponse(
    @Expose @SerializedName("objects") val objects: List<WidgetModel<BaseWidgetData>> = emptyList(),
    @Expose @SerializedName("cart_id") val cartId: String? = null,
    @Expose @SerializedName("cart_state") val cartState: CartState? = null,
    @Expose @SerializedName("cart_data") val cartData: CartData? = null,
    @Expose @SerializedName("toast_text") val toastText: String? = null
) : BaseSnippetisedPageResponse()
