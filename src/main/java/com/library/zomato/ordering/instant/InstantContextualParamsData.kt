/*
 * Holds a restaurant id and a list of item ids, read and written by Gson under the keys res_id and
 * item_ids. Both are nullable.
 */
package com.library.zomato.ordering.instant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InstantContextualParamsData(
    @Expose
    @SerializedName("res_id")
    val resId: String? = null,
    @Expose
    @SerializedName("item_ids")
    val itemIds: List<String>? = null
) : Serializable
