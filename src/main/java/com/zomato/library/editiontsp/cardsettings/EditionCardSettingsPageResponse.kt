/*
 * Gson model for the card-settings page payload, read by EditionCardSettingsFragment. The fragment
 * treats status "success" as the only case that renders the page, and otherwise shows message in
 * an error overlay.
 */
package com.zomato.library.editiontsp.cardsettings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse
import com.zomato.library.editiontsp.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData

/**
 * snippetItems is passed through EditionSnippetMapper2 to become adapter rows.
 * shouldForceApplyButtonEnabled is nullable, and only true enables the submit button.
 */
data class EditionCardSettingsPageResponse(
    @Expose @SerializedName("status") override val status: String?,
    @Expose @SerializedName("message") override val message: String?,
    @Expose @SerializedName("header") override val pageTitle: TextData?,
    @Expose @SerializedName("btn_toolbar_right") override val toolbarButton: ButtonData?,
    @Expose @SerializedName("toolbar") override val toolbarModel: EditionToolbarModel? = null,
    @Expose @SerializedName("timeline_stepper") override val timelineProgressStepperData: TimelineProgressStepperData?,
    @Expose @SerializedName("items") val snippetItems: List<TypeData>?,
    @Expose @SerializedName("button") val submitButton: ButtonData?,
    @Expose @SerializedName("force_apply_button_enabled") val shouldForceApplyButtonEnabled: Boolean? = null
) : EditionBaseResponse
