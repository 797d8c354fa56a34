/*
 * Models the whole Zomato Pay cart page response: status and message, the toolbar, a mixed list of
 * section items, payment SDK data and extra data. The companion's strings name the section and
 * bill item kinds that the response may carry. Two of those strings also act as the JSON keys for
 * properties above.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ZPayData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData

/**
 * Unlike the item classes, this is a plain class, so two instances are equal only when they are
 * the same object.
 */
class ZomatoPayV2CartPageData(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName(CURRENT_CONFIG)
    @Expose
    val currentConfig: String? = null,
    @SerializedName(POSTBACK_PARAM)
    @Expose
    val postBackParams: String? = null,
    @SerializedName("header")
    @Expose
    val toolbarData: ZomatoPayV2ToolbarData? = null,
    @SerializedName("items")
    @Expose
    val items: List<ZomatoPaySectionItem>? = null,
    @SerializedName("payment_sdk_data")
    @Expose
    val paymentSdkData: GenericPaymentSdkData? = null,
    @SerializedName("extra_data")
    @Expose
    val extraData: ZomatoPayV2ExtraData? = null,
    @SerializedName("can_pay")
    @Expose
    val canUseZPay: Int? = null,
    @SerializedName("zpay_data")
    @Expose
    val zpayData: ZPayData? = null,
) : BaseTrackingData() {
    companion object {
        const val ZOMATO_PAY_CART_ITEM = "ZOMATO_PAY_CART_ITEM"
        const val ZOMATO_PAY_SEPARATOR = "ZOMATO_PAY_SEPARATOR"
        const val ZOMATO_PAY_RES_HEADER = "ZOMATO_PAY_RES_HEADER"
        const val ZOMATO_PAY_DISCLAIMER = "ZOMATO_PAY_DISCLAIMER"
        const val ZOMATO_PAY_INFO_TEXT = "ZOMATO_PAY_INFO_TEXT"
        /**
         * Matches the "type" key that both ZomatoPayV2CartItem and ZomatoPayV2CartSavings
         * serialize. The items list has an interface as its element type, so Gson needs an adapter
         * that reads such a field to pick each element's class.
         */
        const val ZOMATO_PAY_SECTION_ITEM_TYPE = "type"
        const val ZOMATO_PAY_PAGE_HEADER = "ZOMATO_PAY_PAGE_HEADER"

        /**
         * Bill item kinds, each stored as a string equal to its own name.
         */
        const val BILL_ITEM_TYPE_INITIAL_AMOUNT = "BILL_ITEM_TYPE_INITIAL_AMOUNT"
        const val BILL_ITEM_TYPE_PROMO = "BILL_ITEM_TYPE_PROMO"
        const val BILL_ITEM_TYPE_ZCREDITS = "BILL_ITEM_TYPE_ZCREDITS"
        const val BILL_ITEM_TYPE_DISCOUNT = "BILL_ITEM_TYPE_DISCOUNT"
        const val BILL_ITEM_TYPE_GRAND_TOTAL = "BILL_ITEM_TYPE_GRAND_TOTAL"
        const val BILL_ITEM_TYPE_SAVINGS_CART = "BILL_ITEM_TYPE_SAVINGS_CART"

        /**
         * These are const val because annotation arguments must be compile-time constants.
         * SerializedName uses this one for postBackParams and CURRENT_CONFIG for currentConfig.
         */
        const val POSTBACK_PARAM = "postback_params"
        const val CURRENT_CONFIG = "current_config"
    }
}
