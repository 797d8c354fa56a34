/*
 * Holds the gradient text model read from the edition_gradient_text_snippet key, selected by
 * TypeData for sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionGradientTextModel

data class EditionGradientTextData(
    @Expose
    @SerializedName("edition_gradient_text_snippet")
    val gradientTextModel: EditionGradientTextModel?
) : TypeData.EditionOnboardingAPIData
