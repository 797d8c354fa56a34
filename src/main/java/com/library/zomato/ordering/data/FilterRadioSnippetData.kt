/*
 * Gson-mapped radio group of filter items for RadioSnippetData: an id, its FilterObject.FilterItem
 * options and a nullable flag for hiding the cross control.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.lib.data.checkbox.RadioSnippetData
import java.io.Serializable

data class FilterRadioSnippetData(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("items") @Expose override val items: List<FilterObject.FilterItem>? = null,
    @SerializedName("should_hide_cross") @Expose val shouldHideCross: Boolean? = null
) : Serializable, RadioSnippetData
