/*
 * Holds the carousel type 2 payload read from the edition_image_text_carousel_snippet_type_2 key,
 * chosen by TypeData for sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType2Data

data class ImageTextCarouselType2Data(
    @Expose
    @SerializedName("edition_image_text_carousel_snippet_type_2")
    val carouselData: EditionImageTextCarouselSnippetType2Data?
) : TypeData.EditionOnboardingAPIData
