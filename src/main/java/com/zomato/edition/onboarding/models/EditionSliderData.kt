/*
 * Holds the EditionSliderModel read from the edition_slider key, selected by TypeData for sections
 * of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionSliderModel

data class EditionSliderData(
    @Expose
    @SerializedName("edition_slider")
    val editionSliderModel: EditionSliderModel?
) : TypeData.EditionOnboardingAPIData
