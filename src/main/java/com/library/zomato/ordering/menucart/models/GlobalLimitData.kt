/*
 * Serializable Gson model pairing an optional volume limit with an optional weight limit; it is
 * open so LimitDataWithId can add an id.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class GlobalLimitData: Serializable {
    @SerializedName("volume")
    @Expose
    val volume: LimitData? = null

    @SerializedName("weight")
    @Expose
    val weight: LimitData? = null
}
