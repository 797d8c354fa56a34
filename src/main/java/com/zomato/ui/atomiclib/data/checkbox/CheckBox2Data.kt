package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Checkbox of a form ("check_box_snippet_type_1"): ZCheckBox2Data starts checked from
 * defaultChecked, the renderer shows title / subtitle and greys out a disabled box, and the form
 * posts a checked box under its id. JSON names follow CheckBoxData.
 */
data class CheckBox2Data(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("is_checked") @Expose val defaultChecked: Boolean? = null,
    @SerializedName("is_disabled") @Expose val isDisabled: Boolean? = null,
    @SerializedName("is_optional") @Expose val isOptional: Boolean? = null,
    @SerializedName("error_text") @Expose val errorText: TextData? = null
) : Serializable
