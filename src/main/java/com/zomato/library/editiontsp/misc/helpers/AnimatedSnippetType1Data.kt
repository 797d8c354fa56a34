/*
 * Gson model that wraps one animated snippet of type 1, read from a single JSON key.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.AnimatedSnippetDataType1

/**
 * The lone field is nullable, so an entry without that key still parses, with animatedData set to
 * null.
 */
data class AnimatedSnippetType1Data(
    @SerializedName("animated_snippet_type_1")
    @Expose
    val animatedData: AnimatedSnippetDataType1?

) : EditionGenericListDeserializer.TypeData.APIData
