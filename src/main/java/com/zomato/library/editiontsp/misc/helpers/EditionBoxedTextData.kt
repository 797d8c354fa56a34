/*
 * Gson model that wraps the boxed text content read from the edition_box_text key.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionTextSnippetBoxModel

/**
 * Implements APIData so the generic list deserializer can carry it; boxedData is null when the key
 * is absent.
 */
data class EditionBoxedTextData(
    @SerializedName("edition_box_text")
    @Expose
    val boxedData: EditionTextSnippetBoxModel?
) : EditionGenericListDeserializer.TypeData.APIData
