/*
 * Gson model for one section of the payment success response. It is a ZomatoPaySuccessItem, so its
 * "type" value is part of the item contract. It carries border and background colors, an info
 * header, three payment detail blocks for promo, credit and amount, a discount block and a
 * disclaimer. Every field is nullable with a null default, so any key missing from the JSON stays
 * null.
 */
package com.application.zomato.zomatoPay.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

class ZomatoPaySuccessUserPaySection(
    @Expose @SerializedName("type") override val type: String? = null,
    @Expose @SerializedName("border_color") val borderColorData : ColorData? = null,
    @Expose @SerializedName("bg_color") val sectionBgColor : ColorData? = null,
    @Expose @SerializedName("info_header") val userInfoHeader: ZomatoPaySuccessInfoHeaderData? = null,
    @Expose @SerializedName("promo_details") val promoDetails : ZomatoPayPaymentDetail? = null,
    @Expose @SerializedName("zcredit_details") val zCreditDetails: ZomatoPayPaymentDetail? = null,
    @Expose @SerializedName("amount_details") val userPaymentDetail: ZomatoPayPaymentDetail? = null,
    @Expose @SerializedName("discount_details") val discountDetail: ZomatoPayDiscountDetail? = null,
    @Expose @SerializedName("disclaimer") val disclaimer : ZomatoPayDisclaimer? = null,
) : ZomatoPaySuccessItem, Serializable
