package com.library.zomato.ordering.dine.suborderCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.commons.DinePageSection
import com.zomato.ui.lib.data.action.BlockerData
import payments.zomato.paymentkit.basePaymentHelper.CartButtonNetworkData
import java.io.Serializable

/**
 * The sub-order cart page as the server sends it. code tells the error handling apart (items not
 * available, retry ...); orderType 2 is the prepaid flow. Every key is optional.
 */
data class DineSuborderCartPageData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("code") @Expose val code: Int? = null,
    @SerializedName("order_type") @Expose val orderType: Int? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
    @SerializedName("cart_items") @Expose val pageItems: List<DinePageSection>? = null,
    @SerializedName("order") @Expose val updatedOrder: Order? = null,
    @SerializedName("items_not_available") @Expose val itemsNotAvailable: List<NonAvailableOrderItem.Container?>? = null,
    @SerializedName("user_details") @Expose val userDetails: DinePaymentUserModel? = null,
    @SerializedName("payment_sdk_data") @Expose val paymentSdkData: DinePaymentSdkData? = null,
    @SerializedName("cart_button") @Expose val cartButtonNetworkData: CartButtonNetworkData? = null,
    @SerializedName("cart_button_banner") @Expose val cartButtonBanner: DineSuborderCartButtonBanner? = null,
    @SerializedName("special_instructions") @Expose val specialInstructions: SpecialInstructionsData? = null,
    @SerializedName("blocker_data") @Expose val blockerData: BlockerData? = null,
    @SerializedName("refresh_render") @Expose val refreshRender: Int? = null
) : Serializable {

    /** The special-instructions row of the cart and the texts of its input popup. */
    data class SpecialInstructionsData(
        @SerializedName("cart_title") @Expose val cartTitle: String? = null,
        @SerializedName("popup_title") @Expose val popupTitle: String? = null,
        @SerializedName("placeholder_text") @Expose val placeholderText: String? = null,
        @SerializedName("help_text") @Expose val helpText: String? = null,
        @SerializedName("max_text_length") @Expose val maxTextLength: Int = 0
    ) : Serializable
}
