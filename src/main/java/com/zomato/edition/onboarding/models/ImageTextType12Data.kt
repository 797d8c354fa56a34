/*
 * Holds the type 12 snippet data read from the image_text_snippet_type_12 key, chosen by TypeData
 * for sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12

data class ImageTextType12Data(
    @Expose
    @SerializedName("image_text_snippet_type_12")
    val imageTextData: ImageTextSnippetDataType12?
) : TypeData.EditionOnboardingAPIData
