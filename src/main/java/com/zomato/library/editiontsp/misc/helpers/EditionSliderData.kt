/*
 * Wraps the "edition_slider" JSON object as an EditionGenericListDeserializer API item, and the
 * slider model is null when that key is missing.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionSliderModel

data class EditionSliderData(
    @Expose @SerializedName("edition_slider") val editionSliderModel: EditionSliderModel?
): EditionGenericListDeserializer.TypeData.APIData
