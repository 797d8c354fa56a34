/*
 * Holds the TitleModel read from the text_snippet_type_1 key of sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class TextSnippetData : TypeData.EditionOnboardingAPIData {
    @Expose
    @SerializedName("text_snippet_type_1")
    var titleData: TitleModel? = null
    private set
}
