/*
 * Describes one input field read from JSON by Gson. It holds the current value, placeholder, help
 * and error text, inactive and optional flags, an input type string, and a list of options.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Only value is var, so new text can be written into it after parsing; every other property keeps
 * what was parsed.
 */
data class Selector(

    @SerializedName("value")
    @Expose
    var value: TextData? = null,

    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,

    @SerializedName("help_text")
    @Expose
    val helpText: TextData? = null,

    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,

    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = null,

    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,

    @SerializedName("input_type")
    @Expose
    val inputType: String? = null,

    @SerializedName("options")
    @Expose
    val options: ArrayList<Option>? = null

) : Serializable
