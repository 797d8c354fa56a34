/*
 * Holds one FAQ group, made of an identifier and its snippets in the generic typed-list form.
 */
package com.zomato.edition.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer

import java.io.Serializable

/**
 * The results property is bound to the JSON key "snippets", not "results".
 */
data class EditionFaqSnippetData (

        @Expose
        @SerializedName("identifier") val id: String?,
        @Expose
        @SerializedName("snippets") val results: List<EditionGenericListDeserializer.TypeData>?

) : Serializable
