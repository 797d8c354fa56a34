/*
 * Gson-mapped outcome of a QR lookup: an action from "response_action" and optional blocker data
 * from "blocker_data", plus the tracking fields inherited from BaseTrackingData.
 */
package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.BlockerData

data class QrResolvedData(
    @Expose
    @SerializedName("response_action")
    val actionData: ActionItemData? = null,
    @Expose
    @SerializedName("blocker_data")
    val blockerData: BlockerData? = null
) : BaseTrackingData()
