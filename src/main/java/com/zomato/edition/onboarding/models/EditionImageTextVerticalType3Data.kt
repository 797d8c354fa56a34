/*
 * Holds the vertical type 3 model read from the edition_image_text_vertical_type_3 key; TypeData
 * maps that type string to this class.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalSnippetType3Model

data class EditionImageTextVerticalType3Data(
    @Expose
    @SerializedName("edition_image_text_vertical_type_3")
    val imageTextData: EditionImageTextVerticalSnippetType3Model?
) : TypeData.EditionOnboardingAPIData
