/*
 * Holds the parsed reply for a generic form screen. Gson maps each JSON key to a nullable
 * property. The six overridden ones fill the EditionBaseResponse contract, with the key header
 * landing in pageTitle. The rest carry the close and submit buttons, the submit footer and action,
 * and the form read from form_template.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData

/**
 * Every property is nullable, so a key missing from the JSON leaves it null. Only toolbarModel has
 * a default, so it is the one argument a Kotlin caller may leave out.
 */
data class EditionGenericFormGetResponse(
        @Expose @SerializedName("status") override val status: String?,
        @Expose @SerializedName("message") override val message: String?,
        @Expose @SerializedName("header") override val pageTitle: TextData?,
        @Expose @SerializedName("toolbar_button_right") override val toolbarButton: ButtonData?,
        @Expose @SerializedName("toolbar") override val toolbarModel: EditionToolbarModel? = null,
        @Expose @SerializedName("timeline_stepper") override val timelineProgressStepperData: TimelineProgressStepperData?,
        @Expose @SerializedName("close_button") val closeButton: ButtonData?,
        @Expose @SerializedName("submit") val submitButton: ButtonData?,
        @Expose @SerializedName("submit_footer") val submitFooterData: TextData?,
        @Expose @SerializedName("submit_action") val submitAction: EditionDynamicFormSheetModel?,
        @Expose @SerializedName("form_template") val form: FormModel?
): EditionBaseResponse
