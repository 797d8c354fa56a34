/*
 * Holds the V2 type 59 snippet data read from the v2_image_text_snippet_type_59 key, chosen by
 * TypeData for sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59

data class ImageTextSnippetType59DataOnboarding(
    @Expose
    @SerializedName("v2_image_text_snippet_type_59")
    val snippetData: V2ImageTextSnippetDataType59?
) : TypeData.EditionOnboardingAPIData
