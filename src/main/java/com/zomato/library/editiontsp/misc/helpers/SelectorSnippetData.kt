package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionSelectorData

/**
 * Selector Snippet Data
 */
data class SelectorSnippetData(
    @Expose @SerializedName("edition_selector_snippet") val selectorData: EditionSelectorData?
) : EditionGenericListDeserializer.TypeData.APIData
