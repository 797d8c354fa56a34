/*
 * Groups the colors for a search bottom sheet: its background, plus nested header and
 * search-button configs.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The nesting mirrors the JSON, so the "header" and "search_button" objects deserialize into their
 * own config classes.
 */
data class SearchBottomSheetColorConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("header")
    val headerColorConfig: HeaderColorConfig? = null,
    @Expose
    @SerializedName("search_button")
    val searchColorConfig: SearchColorConfig? = null
) : Serializable
