/*
 * Gson-mapped settings for the collapsed navigation header: title text, background colour and
 * corner radius, all nullable with null defaults.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Implements Serializable, as SearchHeaderData holds it and is itself Serializable through its
 * parent class.
 */
data class SearchCollapsedNavigationHeaderData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("background_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null
) : Serializable
