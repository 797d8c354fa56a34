package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData

/**
 * An edition form text field: the shared text field data, plus the length at which the typed value
 * is sent for validation and the API it is sent to. The JSON keys "max_length" and "api_data" are
 * taken from the field names (no caller names them).
 */
class EditionInputTextData(
    @Expose @SerializedName("max_length") val maxLength: Int? = null,
    @Expose @SerializedName("api_data") val apiData: EditionAPIData? = null
) : InputTextData()
