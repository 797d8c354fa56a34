/*
 * Holds the EditionCardDisplayModel read from the edition_card_display key; TypeData selects this
 * class when a section's type is edition_card_display.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel

data class EditionCardDisplayData(
    @Expose
    @SerializedName("edition_card_display")
    val cardDisplayModel: EditionCardDisplayModel?
) : TypeData.EditionOnboardingAPIData
