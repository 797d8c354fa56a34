/*
 * Holds one API item for EditionGenericListDeserializer: Gson fills multiButtonData from the
 * "edition_multi_button_snippet" JSON key and leaves it null when the key is absent.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionMultiButtonSnippetType1Data

data class EditionMultiButtonViewType1Data(
    @Expose @SerializedName("edition_multi_button_snippet") val multiButtonData: EditionMultiButtonSnippetType1Data?
): EditionGenericListDeserializer.TypeData.APIData
