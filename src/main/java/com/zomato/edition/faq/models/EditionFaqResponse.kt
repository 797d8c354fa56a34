/*
 * Holds the FAQ page response that Gson parses, which the FAQ view model's mapped LiveData streams
 * then read.
 */
package com.zomato.edition.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.editiontsp.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves null. The callback treats only
 * success equal to true as a success. A null or false value becomes an error that carries message.
 */
data class EditionFaqResponse(
        @Expose
        @SerializedName("message")
        val message: String?,
        @Expose
        @SerializedName("success")
        val success: Boolean?,
        @Expose
        @SerializedName("toolbar")
        val toolbar: EditionToolbarModel?,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData?,
        @Expose
        @SerializedName("results")
        val results: List<EditionGenericListDeserializer.TypeData>?,
        @Expose
        @SerializedName("faqs")
        val faqs: List<EditionFaqSnippetData>?
) : Serializable
