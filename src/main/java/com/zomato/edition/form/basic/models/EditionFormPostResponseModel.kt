/*
 * A Gson-mapped response to a form submission. Every property is nullable and defaults to null, so
 * keys missing from the JSON leave null. It carries the next action, the back action, a retry
 * count and phone-verification data.
 */
package com.zomato.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.interfaces.APIResponseInterface
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionOnboardingVerificationModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

class EditionFormPostResponseModel : APIResponseInterface {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    /**
     * Overrides backAction from APIResponseInterface, so generic form code can read the back
     * action without knowing this concrete type.
     */
    @SerializedName("back")
    @Expose
    override var backAction: EditionActionItemData? = null

    @SerializedName("next_action")
    @Expose
    var nextActionItem: ActionItemData? = null

    @SerializedName("retry_count")
    @Expose
    var retryCount: Int? = null

    /**
     * Nullable Boolean, so a missing key stays null rather than false, and callers must handle
     * three cases.
     */
    @SerializedName("verify_phone")
    @Expose
    var shouldVerifyPhone: Boolean? = null

    @SerializedName("phone_verification_data")
    @Expose
    var phoneVerificationModel: EditionOnboardingVerificationModel? = null

}
