/*
 * Top-level Gson envelope for the refund page call. It holds status and message strings, with the
 * page body read from "response" into data, and it extends BaseTrackingData.
 */
package com.application.zomato.red.screens.refundMembership.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class RefundMembershipPageResponse (
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("response") val data: RefundMembershipPageData?
) : BaseTrackingData()
