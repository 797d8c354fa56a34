/*
 * Wraps the JSON "items" array as a nullable list of image-text snippet data that Gson fills.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3

data class EditionBenefitHorizontalList(
    @SerializedName("items") @Expose val listBenefitHorizontal: List<ImageTextSnippetDataType3>?

)
