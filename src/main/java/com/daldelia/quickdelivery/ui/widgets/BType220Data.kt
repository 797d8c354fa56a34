/*
 * Holds past search strings under the search_history key. The property has no default, so Kotlin
 * callers must pass it explicitly.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BType220Data(
    @SerializedName("search_history") @Expose val searchHistory: List<String>?
) : BaseWidgetData()
