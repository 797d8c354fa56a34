/*
 * Gson model for the reply to an OTP form post on the card tracking page. It extends the generic
 * form post response with an optional bottom sheet list and the verification data to open.
 */
package com.zomato.library.editiontsp.cardtracking

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.library.editiontsp.misc.models.EditionPhoneVerificationModel

@Keep
class EditionCardTrackingPageOTPPostResponse : EditionGenericFormPostResponse() {

    /**
     * Bottom sheet content in the generic list format; it stays null when the key is absent.
     */
    @SerializedName("bottom_sheet")
    @Expose
    val bottomSheetData: EditionGenericListResponse? = null

    /** The OTP verification to open (the "phone_verification_data" key the form responses use). */
    @SerializedName("phone_verification_data")
    @Expose
    val verificationModel: EditionPhoneVerificationModel? = null

}
