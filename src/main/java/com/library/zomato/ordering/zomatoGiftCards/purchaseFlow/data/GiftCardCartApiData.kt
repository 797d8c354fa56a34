/*
 * Holds the parsed cart response. It carries a status code and message, a header, payment SDK
 * data, the checkout button, the cart item snippets and postback params. It extends
 * BaseTrackingData.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.paymentkit.basePaymentHelper.CartButtonNetworkData
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData

/**
 * The cart snippets are read from "cart_items" into results. paymentSdkData is a var, so it can be
 * replaced after parsing. The other fields are fixed once built.
 */
data class GiftCardCartApiData(
    @Expose @SerializedName("code")
    val code: Int?,

    @Expose @SerializedName("status")
    val status: String?,

    @Expose @SerializedName("message")
    val message: String?,

    @Expose @SerializedName("header")
    val header: HeaderData? = null,

    @Expose @SerializedName("payment_sdk_data")
    var paymentSdkData: GenericPaymentSdkData? = null,

    @Expose @SerializedName("checkout_button")
    val checkoutButton: CartButtonNetworkData?,

    @Expose @SerializedName("cart_items")
    val results: List<SnippetResponseData>? = null,

    @Expose @SerializedName("postback_params")
    val postbackParams: String?

) : BaseTrackingData()
