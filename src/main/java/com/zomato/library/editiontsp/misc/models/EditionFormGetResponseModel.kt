/*
 * Holds the parsed response for loading an edition form: status and message, stepper, toolbar,
 * header and footer text, back and submit controls, phone verification data and the form template.
 * Every property starts null and stays null when its key is missing from the JSON.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.interfaces.APIResponseInterface
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData

open class EditionFormGetResponseModel : APIResponseInterface {

    @SerializedName("status")
    @Expose
    val status: String? = null

    @SerializedName("message")
    @Expose
    val message: String? = null

    @SerializedName("timeline_stepper")
    @Expose
    val timelineStepperModel: TimelineProgressStepperData? = null

    @SerializedName("toolbar")
    @Expose
    val toolbarModel: EditionToolbarModel? = null

    @SerializedName("header")
    @Expose
    val headerText: TextData? = null

    @SerializedName("footer")
    @Expose
    val footerText: TextData? = null

    /**
     * Overrides the property declared by APIResponseInterface, so code that handles any
     * APIResponseInterface can read the back action from this response.
     */
    @SerializedName("back")
    @Expose
    override val backAction: EditionActionItemData? = null

    @SerializedName("submit")
    @Expose
    val submitButton: ButtonData? = null

    @SerializedName("phone_verification_data")
    @Expose
    val phoneVerificationModel: EditionOnboardingVerificationModel? = null

    @SerializedName("form_template")
    @Expose
    val formTemplate: FormTemplate? = null

}
