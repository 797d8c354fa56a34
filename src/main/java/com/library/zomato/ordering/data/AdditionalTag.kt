/*
 * Tag pairing a slug string with a title TextData, both null by default; as a data class, its
 * equality compares both fields.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AdditionalTag (
        @SerializedName("slug")
        @Expose
        val slug: String? = null,
        @SerializedName("title")
        @Expose
        val title: TextData? = null
    ) :Serializable
