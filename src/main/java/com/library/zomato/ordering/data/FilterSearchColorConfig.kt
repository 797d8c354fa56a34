/*
 * Gson-mapped colour settings for a filter and search area: a background ColorData plus nested
 * configs for the search button and the filter toggle, all nullable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class FilterSearchColorConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("search_button")
    @Expose val searchColorConfig: SearchColorConfig? = null,
    @SerializedName("filter_toggle")
    @Expose val filterToggleColorConfig: FilterToggleColorConfig? = null
): Serializable
