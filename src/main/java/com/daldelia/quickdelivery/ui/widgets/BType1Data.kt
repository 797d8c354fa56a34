/*
 * Holds the payload of a widget built from a list of Category items, with a column count, an
 * initial row count, an ExpandButton and a theme string.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so each must be passed when built in code, while a key missing from JSON
 * leaves its field null.
 */
data class BType1Data(
    @Expose
    @SerializedName("categories")
    val categories: List<Category>?,
    @Expose
    @SerializedName("column_count")
    val columnCount: Int?,
    @Expose
    @SerializedName("expand_button")
    val expandButton: ExpandButton?,
    @Expose
    @SerializedName("initial_rows")
    val initialRows: Int?,
    @Expose
    @SerializedName("theme")
    val theme: String?
): BaseWidgetData()
