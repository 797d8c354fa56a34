/*
 * Gson-mapped food legend section: a title and a list of legend tag strings.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class FoodLegends(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("legend_tags") @Expose var legendTags: ArrayList<String>? = null
) : Serializable {
    /**
     * Declared in the body, so it stays out of the data class's equals, hashCode and toString;
     * starts as an empty list.
     */
    var foodTags: MutableList<FoodTag>? = ArrayList()
}
