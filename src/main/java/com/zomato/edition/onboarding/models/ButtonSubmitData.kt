/*
 * Holds the nullable EditionButtonData read from the edition_button key of an onboarding section
 * of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionButtonData

data class ButtonSubmitData(
    @Expose
    @SerializedName("edition_button")
    val buttonData: EditionButtonData?
) : TypeData.EditionOnboardingAPIData
