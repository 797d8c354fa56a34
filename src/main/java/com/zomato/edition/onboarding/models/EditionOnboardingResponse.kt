/*
 * Carries a whole parsed onboarding response: message and status strings, floating and accept
 * buttons, card sections, an alert, a toolbar and a status bar value, all nullable.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.library.editiontsp.misc.models.EditionToolbarModel
import java.io.Serializable

/**
 * The accept button comes from "button_accept_v2" and the sections from "card_sections". Java
 * serialization of an instance needs each non-null nested value to be serializable too.
 */
data class EditionOnboardingResponse(
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("floating_button") @Expose val floatingButton: EditionFloatingButtonModel?,
    @SerializedName("button_accept_v2") @Expose val buttonAccept: EditionButtonAcceptFooterModel?,
    @SerializedName("card_sections") @Expose val snippetSections: List<TypeData>?,
    @SerializedName("custom_alert") @Expose val alertDialogData: EditionAlertDialogData?,
    @SerializedName("toolbar") @Expose val toolbar: EditionToolbarModel?,
    @SerializedName("status_bar") @Expose val statusBar: String?
): Serializable
