/*
 * Sub-tab model whose payload shape depends on its "type" key, so Gson builds it through
 * SubTabV2Deserializer instead of field by field.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import unnamed.ComposeUtils
import java.io.Serializable

@JsonAdapter(SubTabV2Deserializer::class)
data class SubTabV2(
        @SerializedName(SubTabV2.TYPE) @Expose val subTabType: String?,
        val data: Any?) : Serializable {

    /**
     * The deserializer reads this JSON key, and subTabType is also named with it, so the two stay
     * in step.
     */
    companion object {
        const val TYPE = "type"
    }

    override fun toString(): String =
            ComposeUtils.concatWithObject("SubTabV2(subTabType=", subTabType, ", data=", data, ")")
}
