/*
 * Gson-mapped section of filter items with its own title and background color; section_id doubles
 * as the Identifiable id. Every field is nullable, so a missing JSON key leaves it null.
 */
package com.library.zomato.ordering.searchv14.filterv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class FilterSections(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("bg_color") @Expose val sectionColor: ColorData?,
    @SerializedName("filters") @Expose val filterItemList: List<FilterObject.FilterItem>?,
    @SerializedName("section_id") @Expose override val id: String?
) : Serializable, Identifiable
