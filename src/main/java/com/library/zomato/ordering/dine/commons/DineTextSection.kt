/*
 * Describes a page section that shows a single title, parsed by Gson from the keys "type", "id"
 * and "title".
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Unlike the other sections, id is a Long and is not an override. title is a var, so it can be
 * replaced after parsing.
 */
data class DineTextSection(
    @SerializedName("type")
    @Expose
    override val type: String? = null,

    @SerializedName("id")
    @Expose
    val id: Long? = null,

    @SerializedName("title")
    @Expose
    var title: TextData? = null
) : DinePageSection, Serializable
