/*
 * Gson-mapped background block that pairs a type string with a MultiLineSection payload; keys
 * missing from the JSON leave null.
 */
package com.application.zomato.nitro.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InfinityDineOutBgModel(
    @SerializedName("type") @Expose
    val type: String? = null,

    @SerializedName("data") @Expose
    val data: MultiLineSection? = null
) : Serializable {
    /**
     * Debug text prints the type under the label modelType.
     */
    override fun toString(): String = "InfinityDineOutBGModel(modelType=$type, data=$data)"
}
