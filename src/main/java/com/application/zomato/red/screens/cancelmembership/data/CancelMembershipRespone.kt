/*
 * Result of a cancel-membership request, with status and message strings that default to null, a
 * click action, and the tracking data inherited from BaseTrackingData.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class CancelMembershipRespone(@Expose @SerializedName("status") val status: String? = null,
                              @Expose @SerializedName("message") val message: String? = null,
                              @Expose @SerializedName("click_action") val actionData: ActionItemData?) :
    BaseTrackingData()
