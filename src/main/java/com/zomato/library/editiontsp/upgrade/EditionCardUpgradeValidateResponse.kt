package com.zomato.library.editiontsp.upgrade

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The upgrade validation result the OTP screen hands back (stored as a string under
 * "OTP_VERIFIED_RESPONSE"); on status "success" its clickAction is run.
 */
data class EditionCardUpgradeValidateResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
