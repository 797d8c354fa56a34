/*
 * Holds the ImageTextSnippetDataType3 read from the image_text_snippet_type_2 key; TypeData routes
 * the image_text_snippet_type_2 type string to this class.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3

data class ImageTextType3Data(
    @Expose
    @SerializedName("image_text_snippet_type_2")
    val imageTextData: ImageTextSnippetDataType3?
) : TypeData.EditionOnboardingAPIData
