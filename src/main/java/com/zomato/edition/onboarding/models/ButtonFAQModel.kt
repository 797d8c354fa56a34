/*
 * Holds a button and a popup type string, which Gson reads from the JSON keys "button" and
 * "popup_type".
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionButtonData

data class ButtonFAQModel(
    @SerializedName("button") @Expose val buttonData: EditionButtonData?,
    @SerializedName("popup_type") @Expose val itemType: String?)
