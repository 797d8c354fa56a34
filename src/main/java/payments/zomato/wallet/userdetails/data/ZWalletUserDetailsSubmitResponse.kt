/*
 * Gson model for the submit body, carrying only the action to run on success.
 */
package payments.zomato.wallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Tracking data is inherited from BaseTrackingData.
 */
data class ZWalletUserDetailsSubmitResponse(
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData?
) : BaseTrackingData()
