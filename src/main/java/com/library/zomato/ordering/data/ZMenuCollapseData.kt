/*
 * Gson-mapped settings for collapsing menu items: a count, a label that stays mutable after
 * parsing, and a config id that defaults to null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZMenuCollapseData(
        @SerializedName("collapse_count") @Expose val collapseCount: Int?,
        @SerializedName("label") @Expose var collapseLabel: TextData?,
        @SerializedName("config_id") @Expose val id: String? = null
) : Serializable
