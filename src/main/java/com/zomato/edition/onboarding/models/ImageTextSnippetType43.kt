/*
 * Holds the type 43 snippet data read from the image_text_snippet_type_43 key, chosen by TypeData
 * for sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

data class ImageTextSnippetType43(
    @Expose
    @SerializedName("image_text_snippet_type_43")
    val snippetData: ImageTextSnippetDataType43?
) : TypeData.EditionOnboardingAPIData
