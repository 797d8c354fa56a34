/*
 * Holds the carousel type 3 payload read from the edition_image_text_carousel_snippet_type_3 key,
 * chosen by TypeData for sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType3Data

data class ImageTextCarouselType3Data(
    @Expose
    @SerializedName("edition_image_text_carousel_snippet_type_3")
    val carouselData: EditionImageTextCarouselSnippetType3Data?
) : TypeData.EditionOnboardingAPIData
