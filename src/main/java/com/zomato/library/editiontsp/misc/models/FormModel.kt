/*
 * Gson model of a form: its id, an ordered list of field items, and child items keyed by string.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import java.io.Serializable

data class FormModel(
    @Expose @SerializedName("form_id") val formID: String?,
    @Expose @SerializedName("fields") val formFieldList: List<EditionGenericListDeserializer.TypeData>?,
    @Expose @SerializedName("children")  val mapChildrenSnippets: HashMap<String, EditionGenericListDeserializer.TypeData>?
) : Serializable
