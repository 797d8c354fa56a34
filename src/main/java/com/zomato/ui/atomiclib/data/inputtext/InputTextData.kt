package com.zomato.ui.atomiclib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A text input field as the server sends it: its texts (title, hint, help, error, prefilled value,
 * prefix and suffix), the keyboard type, the regex its value must match, whether it may be left
 * empty, is disabled or preselected, and for amount fields the allowed range.
 */
open class InputTextData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("hint") @Expose val hint: TextData? = null,
    @SerializedName("help_text") @Expose val helpText: TextData? = null,
    @SerializedName("error_text") @Expose val errorText: TextData? = null,
    @SerializedName("alternate_error_text") @Expose val alternateErrorText: TextData? = null,
    @SerializedName("value") @Expose val valueText: TextData? = null,
    @SerializedName("prefix") @Expose val prefixTextData: TextData? = null,
    @SerializedName("suffix") @Expose val suffixTextData: TextData? = null,
    @SerializedName("prefix_symbol") @Expose val prefixSymbol: TextData? = null,
    @SerializedName("input_type") @Expose val inputType: String? = null,
    @SerializedName("validation_regex") @Expose val validationRegex: String? = null,
    @SerializedName("is_optional") @Expose val isOptional: Boolean? = null,
    @SerializedName("is_disabled") @Expose val isDisabled: Boolean? = null,
    @SerializedName("is_selected") @Expose val isSelected: Boolean? = null,
    @SerializedName("min_value") @Expose val minValue: Float? = null,
    @SerializedName("max_value") @Expose val maxValue: Float? = null,
    @SerializedName("field_name") @Expose val fieldName: String? = null,
    @SerializedName("field_value") @Expose val fieldValue: Float? = null
) : Serializable
