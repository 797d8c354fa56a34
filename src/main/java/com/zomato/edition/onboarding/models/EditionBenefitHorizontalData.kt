/*
 * Holds the horizontal benefit list read from the image_text_snippet_type_3 key; TypeData picks
 * this class for that same type string.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditionBenefitHorizontalData(
    @Expose
    @SerializedName("image_text_snippet_type_3")
    val benefitHorizontalData: EditionBenefitHorizontalList?
) : TypeData.EditionOnboardingAPIData
