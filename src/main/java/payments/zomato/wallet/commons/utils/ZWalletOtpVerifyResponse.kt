/*
 * Pairs an ActionItemData under "success_action" with an optional "flow_type" string, both mapped
 * by Gson.
 */
package payments.zomato.wallet.commons.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * successAction has no default, so Kotlin callers must pass it, even as null.
 */
data class ZWalletOtpVerifyResponse(
    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData?,
    @Expose
    @SerializedName("flow_type")
    val flowType: String? = null
): Serializable
