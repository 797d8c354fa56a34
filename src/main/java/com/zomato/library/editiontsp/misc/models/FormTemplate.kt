/*
 * Gson model of a form, with the same JSON keys as FormModel.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.helpers.EditionFormDeserializer
import java.io.Serializable

/**
 * Same shape as FormModel, but its field and children items use EditionFormDeserializer.TypeData.
 * A missing key gives null.
 */
data class FormTemplate(
    @Expose @SerializedName("form_id") val formID: String?,
    @Expose @SerializedName("fields") val formFieldList: List<EditionFormDeserializer.TypeData>?,
    @Expose @SerializedName("children")  val mapChildrenSnippets: HashMap<String, EditionFormDeserializer.TypeData>?
) : Serializable
