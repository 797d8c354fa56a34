/*
 * Holds the EditionImageTextVerticalModel read from the edition_image_text_vertical_type_1 key,
 * chosen by TypeData for sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalModel

data class EditionImageTextVerticalType1Data(
    @Expose
    @SerializedName("edition_image_text_vertical_type_1")
    val imageTextData: EditionImageTextVerticalModel?
) : TypeData.EditionOnboardingAPIData
