/*
 * Gson-mapped reply to a save request: a status string plus the nullable auto_apply_veg_filter
 * flag.
 */
package com.library.zomato.ordering.preferences.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SavePreferencesResponseData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("auto_apply_veg_filter") @Expose val autoApplyVegFilter: Boolean? = null
) : Serializable
