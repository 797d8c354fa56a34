/*
 * Wraps the list under the JSON key "items". The list may be null, and each entry is a TypeData
 * from EditionGenericListDeserializer.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class EditionHorizontalListModel(
    @SerializedName("items")
    @Expose
    val items: List<EditionGenericListDeserializer.TypeData>?
) : BaseSnippetData()
