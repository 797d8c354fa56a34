/*
 * Describes one form field read from JSON: an id, a type string, an optional text field and
 * location tags.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * locationTag is a var, so it can be replaced after parsing while the other properties stay fixed.
 */
data class Field(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("textfield") @Expose val textfield: TextField? = null,
    @SerializedName("location_tags") @Expose var locationTag: LocationTag? = null
) : Serializable
