package com.zomato.library.editiontsp.cardsettings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.library.editiontsp.misc.models.EditionPhoneVerificationModel

/**
 * Answer to a card settings submit: the generic post response plus the phone verification the
 * change asks for (the "phone_verification_data" key the form responses use).
 */
class EditionCardSettingsSubmitResponse(
    @Expose
    @SerializedName("phone_verification_data")
    val verificationModel: EditionPhoneVerificationModel? = null
) : EditionGenericFormPostResponse()
