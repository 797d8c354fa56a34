/*
 * A selectable option with an id and text. isSelected is a var, so an existing instance can be
 * marked selected or unselected.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Option(
    @Expose
    @SerializedName("id") val id: String? = null,
    @Expose
    @SerializedName("text") val text: String? = null,
    @Expose
    @SerializedName("is_selected") var isSelected: Boolean? = null,
) : Serializable
