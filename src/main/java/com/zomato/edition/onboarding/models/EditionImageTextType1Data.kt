/*
 * Holds the edition_image_text_snippet_type_1 payload for sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType1Data

class EditionImageTextType1Data: TypeData.EditionOnboardingAPIData {
    /**
     * The setter is private, so Kotlin callers can only read this; it is filled by reflection
     * during parsing and otherwise stays null.
     */
    @Expose
    @SerializedName("edition_image_text_snippet_type_1")
    var imageTextData: EditionImageTextSnippetType1Data? = null
    private set
}
