/*
 * Gson model for the similar-items response, combining a list of CartSimilarItemData entries with
 * a header, a checkout button and a dismiss action.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData

/**
 * Extends BaseTrackingData, so it carries that class's inherited fields in addition to these;
 * status arrives as a raw string, not an enum.
 */
data class CartSimilarItemsResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("items") val items: List<CartSimilarItemData>? = null,
    @Expose @SerializedName("checkout_button") val checkoutButton: ButtonData? = null,
    @Expose @SerializedName("header") val header: HeaderData? = null,
    @Expose @SerializedName("dismiss_action") val dismissAction: ActionItemData? = null,
) : BaseTrackingData()
