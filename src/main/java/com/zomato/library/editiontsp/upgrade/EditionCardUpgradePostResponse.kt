/*
 * Gson model for the reply to a card upgrade submit, adding an optional OTP model to the generic
 * form reply fields.
 */
package com.zomato.library.editiontsp.upgrade

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.library.editiontsp.misc.models.EditionOnboardingVerificationModel

/**
 * When otpModel is null, the fragment handles the next actions instead.
 */
class EditionCardUpgradePostResponse(
    @SerializedName("otp_model")
    @Expose
    val otpModel: EditionOnboardingVerificationModel?
) : EditionGenericFormPostResponse()
