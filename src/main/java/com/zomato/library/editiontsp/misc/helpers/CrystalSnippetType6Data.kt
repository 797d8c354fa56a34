/*
 * Gson model that pairs an edition-specific crystal snippet of type 6 with its snippet config, for
 * use as an APIData entry.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionCrystalSnippetType6Data
import com.zomato.ui.atomiclib.snippets.SnippetConfig

/**
 * Each field is nullable, so a payload that has only one of the two keys still deserializes and
 * leaves the other null.
 */
data class CrystalSnippetType6Data(
    @SerializedName("crystal_snippet_type_6")
    @Expose
    val crystalSnippet: EditionCrystalSnippetType6Data?,
    @SerializedName("snippet_config")
    @Expose
    val snippetConfig: SnippetConfig?
) : EditionGenericListDeserializer.TypeData.APIData
