/*
 * Gson model that wraps bullet text content read from the edition_image_text_bullet key.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionBulletTextModel

/**
 * Implements APIData so the generic list deserializer can carry it; bulletData is null when the
 * key is absent.
 */
data class EditionBulletPointData(
    @SerializedName("edition_image_text_bullet")
    @Expose
    val bulletData: EditionBulletTextModel?
) : EditionGenericListDeserializer.TypeData.APIData
