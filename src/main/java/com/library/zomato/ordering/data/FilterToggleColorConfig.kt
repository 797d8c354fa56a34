/*
 * Gson-mapped colour for the filter toggle, holding only a nullable text colour.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class FilterToggleColorConfig(
    @SerializedName("text_color") @Expose val textColor: ColorData? = null
): Serializable
