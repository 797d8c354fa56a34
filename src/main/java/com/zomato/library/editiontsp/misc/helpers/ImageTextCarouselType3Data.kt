/*
 * Gson reads the "edition_image_text_carousel_snippet_type_3" object into carouselData for an
 * EditionGenericListDeserializer item, and a missing key yields null.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType3Data

data class ImageTextCarouselType3Data(
    @Expose @SerializedName("edition_image_text_carousel_snippet_type_3") val carouselData: EditionImageTextCarouselSnippetType3Data?
): EditionGenericListDeserializer.TypeData.APIData
