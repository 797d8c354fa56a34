package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A text field of an address template. value holds what the user typed (rewritten as they type);
 * inputType "number" asks for a numeric keyboard. A null isOptional counts as optional.
 */
data class TextField(
    @SerializedName("value") @Expose var value: TextData? = null,
    @SerializedName("placeholder") @Expose val placeholder: TextData? = null,
    @SerializedName("error_text") @Expose val errorText: TextData? = null,
    @SerializedName("help_text") @Expose val helpText: TextData? = null,
    @SerializedName("is_optional") @Expose val isOptional: Boolean? = null,
    @SerializedName("is_inactive") @Expose val isInactive: Boolean? = null,
    @SerializedName("input_type") @Expose val inputType: String? = null
) : Serializable
