/*
 * Holds a payment info action read by Gson from JSON, with a URL, a voucher code and nested action
 * items for the success and failure cases.
 */
package com.library.zomato.ordering.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * It has a voucher code but does not implement BasePromoActionData.
 */
data class FetchPaymentInfoActionData(
    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("voucher_code")
    val voucherCode: String? = null,

    @Expose
    @SerializedName("success_action")
    val successActionData: ActionItemData? = null,

    @Expose
    @SerializedName("failure_action")
    val failureAction: ActionItemData? = null
) : ActionData
