/*
 * Restaurant section, built by the deserializer when type is ZOMATO_PAY_RES_SECTION. It bundles
 * border and background colors, an info header, restaurant details, and three
 * ZomatoPayPaymentDetail blocks from amount_details, tip_details and transaction_details, each of
 * which createPaymentSnippet can render as a snippet. Every field is nullable, so absent keys
 * leave nulls.
 */
package com.application.zomato.zomatoPay.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class ZomatoPaySuccessResInfoSection(
    @Expose
    @SerializedName("type")
    override val type: String? = null,
    @Expose
    @SerializedName("border_color")
    val borderColorData: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    val sectionBgColor: ColorData? = null,
    @Expose
    @SerializedName("info_header")
    val resInfoHeader: ZomatoPaySuccessInfoHeaderData? = null,
    @Expose
    @SerializedName("res_details")
    val resPayDetails: ZomatoPayResDetail? = null,
    @Expose
    @SerializedName("amount_details")
    val paymentDetail: ZomatoPayPaymentDetail? = null,
    @Expose
    @SerializedName("tip_details")
    val tipDetails: ZomatoPayPaymentDetail? = null,
    @Expose
    @SerializedName("transaction_details")
    val transactionDetails: ZomatoPayPaymentDetail? = null,
    @Expose
    @SerializedName("verify_data")
    val verifyData: ZomatoPaymentSecurityVerifyData? = null,
) : ZomatoPaySuccessItem, Serializable {
}
