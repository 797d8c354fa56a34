/*
 * Extra filter settings from JSON, holding only an optional date picker click action under
 * date_selector that is null by default.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.OpenDatePickerClickActionData
import java.io.Serializable

data class AdditionalFilterParams(
        @SerializedName("date_selector")
        @Expose
        val dateSelectorData: OpenDatePickerClickActionData? = null
    ) : Serializable
