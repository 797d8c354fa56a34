/*
 * Gson reads the "edition_image_text_carousel_snippet_type_2" object into carouselData for an
 * EditionGenericListDeserializer item, and a missing key yields null.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType2Data

data class ImageTextCarouselType2Data(
    @Expose @SerializedName("edition_image_text_carousel_snippet_type_2") val carouselData: EditionImageTextCarouselSnippetType2Data?
): EditionGenericListDeserializer.TypeData.APIData
