/*
 * Holds the carousel type 1 payload read from the edition_image_text_carousel_snippet_type_1 key,
 * chosen by TypeData for sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType1Data

data class ImageTextCarouselType1Data(
    @Expose
    @SerializedName("edition_image_text_carousel_snippet_type_1")
    val carouselData: EditionImageTextCarouselSnippetType1Data?
) : TypeData.EditionOnboardingAPIData
