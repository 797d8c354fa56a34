package com.zomato.library.editiontsp.cardactivation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.library.editiontsp.misc.models.EditionPhoneVerificationModel

/**
 * Response to the card activation OTP submit: the generic form post result (status, message and
 * next action), plus the OTP verification to open (the "phone_verification_data" key the form
 * responses use).
 */
class EditionCardActivationSubmitResponse(
    @Expose
    @SerializedName("phone_verification_data")
    val verificationModel: EditionPhoneVerificationModel? = null
) : EditionGenericFormPostResponse()
