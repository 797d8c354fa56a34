/*
 * Holds the EditionImageTextSnippetType2Data read from the edition_image_text_snippet_type_2 key,
 * chosen by TypeData for sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType2Data

data class EditionImageTextType2Data(
    @Expose
    @SerializedName("edition_image_text_snippet_type_2")
    val imageTextData: EditionImageTextSnippetType2Data?
) : TypeData.EditionOnboardingAPIData
