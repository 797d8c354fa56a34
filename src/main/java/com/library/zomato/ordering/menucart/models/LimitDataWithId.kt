/*
 * A GlobalLimitData with an added id, parsed for limits whose type is item_tag.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LimitDataWithId(
    @SerializedName("id")
    @Expose
    val id: String? = null,
): GlobalLimitData()
