/*
 * Holds the vertical type 2 model read from the edition_image_text_vertical_type_2 key; TypeData
 * maps that type string to this class.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalType2Model

data class EditionImageTextVerticalType2DataOnboarding(
    @Expose
    @SerializedName("edition_image_text_vertical_type_2")
    val imageTextVerticalData: EditionImageTextVerticalType2Model?
) : TypeData.EditionOnboardingAPIData
