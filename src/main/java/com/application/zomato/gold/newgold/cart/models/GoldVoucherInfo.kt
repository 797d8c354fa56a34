/*
 * Serializable voucher result: status and message, payment info read from "response", toast data
 * and a success action. Each property defaults to null, so GoldVoucherInfo() is valid and callers
 * must handle any part being absent.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class GoldVoucherInfo(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("response")
    val paymentInfo: GoldVoucherPaymentInfo? = null,
    @Expose
    @SerializedName("toast_data")
    val toastData: GoldToastData? = null,
    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData? = null
) : Serializable
