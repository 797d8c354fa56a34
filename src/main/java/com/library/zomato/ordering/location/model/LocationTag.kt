/*
 * Describes a group of location tags: a title, whether choosing one is optional, error text to
 * show, and the selectable tags.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LocationTag(
    @Expose
    @SerializedName("title") val title: TextData? = null,
    @Expose
    @SerializedName("is_optional") val isOptional: Boolean? = null,
    @Expose
    @SerializedName("error_text") val errorText: TextData? = null,
    @Expose
    @SerializedName("tags") val options: ArrayList<Tag>? = null,
) : Serializable
