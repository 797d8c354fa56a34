package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.paymentkit.basePaymentHelper.CartButtonNetworkData
import java.io.Serializable

/**
 * The cart page itself: the failure dialog shown for a "failed" status, the payment SDK data, the
 * cart state (promo, terms, VAT, plan), the cart button, the postback params sent back with the
 * next call, an optional toast and the page's snippets. Carries the page's tracking data.
 */
class GoldCartResponseContainer(
    @Expose @SerializedName("failure_data") val failureData: GoldCartFailureData? = null,
    @Expose @SerializedName("payment_sdk_data") val paymentSdkData: DinePaymentSdkData? = null,
    @Expose @SerializedName("cart_state") val cartState: GoldCartState? = null,
    @Expose @SerializedName("cart_button_data") val cartButtonNetworkData: CartButtonNetworkData? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("toast_data") val toastData: GoldToastData? = null,
    /** The page's snippets, curated into the cart list. */
    @Expose @SerializedName("snippets") val cartItems: List<SnippetResponseData>? = null
) : BaseTrackingData(), Serializable
