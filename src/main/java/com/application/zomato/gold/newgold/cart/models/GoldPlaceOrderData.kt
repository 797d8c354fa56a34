/*
 * Gson-mapped result of placing a Gold order: order id, amount, status and message, the
 * "payments_hash" value, and the thank-you model and success action. Like GoldPaymentStatusData,
 * it extends BaseTrackingData, and every property is nullable.
 */
package com.application.zomato.gold.newgold.cart.models

import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class GoldPlaceOrderData(
    @Expose
    @SerializedName("amount")
    val amount: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("order_id")
    val orderID: String?,
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("payments_hash")
    val paymentHash: String?,
    @Expose
    @SerializedName("thank_you_page")
    val thankYouModel: GoldThankYouModel?,
    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData?
) : BaseTrackingData()
