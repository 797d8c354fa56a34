/*
 * Gson model of the checkout cart page returned by fetchCheckoutCart. It bundles the page header,
 * banner header, item sections, payment SDK settings, pay-bill UI and an optional blocker. Every
 * field is nullable with a null default, so callers must handle any section being absent.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.DineGradientBannerSection
import com.library.zomato.ordering.dine.commons.DinePageSection
import com.zomato.ui.lib.data.action.BlockerData
import java.io.Serializable

data class DineCheckoutCartPageData (
    @SerializedName("status") @Expose val status:String? = null,
    @SerializedName("message") @Expose val message:String? = null,
    @SerializedName("page_header") @Expose val pageHeader:DineCheckoutCartPageHeaderData? = null,
    @SerializedName("header") @Expose val cartHeaderData:DineGradientBannerSection? = null,
    @SerializedName("cart_items") @Expose val cartItemsList:List<DinePageSection>? = null,
    @SerializedName("current_config") @Expose val currentConfig:String? = null,
    @SerializedName("payment_sdk_data") @Expose val paymentSdkData: DinePaymentSdkData? = null,
    @SerializedName("pay_bill_ui") @Expose val placingOrderUIData: DineCheckoutCartPlacingOrderData? = null,
    @SerializedName("blocker_data") @Expose val blockerData: BlockerData? = null,
):Serializable
