/*
 * Gson-mapped result of a Gold payment status check. It pairs the outcome ("status", "message")
 * with what can follow: a thank-you page model, a success action or a landing page string. It also
 * carries the "poll_interval" and "retry_count" values.
 */
package com.application.zomato.gold.newgold.cart.models

import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null, and
 * callers must check each one before use.
 */
data class GoldPaymentStatusData(
    @Expose
    @SerializedName("thank_you_page")
    val thankYouModel: GoldThankYouModel?,
    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData?,
    @Expose
    @SerializedName("landing_page")
    val landingPage: String?,
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("poll_interval")
    val pollInterval: Int?,
    @Expose
    @SerializedName("retry_count")
    val retryCount: Int?,
    @Expose
    @SerializedName("message")
    val message: String?
) : BaseTrackingData()
