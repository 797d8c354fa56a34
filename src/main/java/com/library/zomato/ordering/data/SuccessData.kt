/*
 * Success payload with a type string and untyped data, parsed by SuccessDataDeserialiser through
 * @JsonAdapter rather than by field names.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.JsonAdapter
import unnamed.ComposeUtils
import java.io.Serializable

@JsonAdapter(SuccessDataDeserialiser::class)
data class SuccessData(
        val type: String? = null,
        val data: Any? = null) : Serializable {

    /**
     * TYPE names the JSON key, and ALERT is one of its values.
     */
    companion object {
        const val TYPE = "type"
        const val ALERT = "alert"
    }

    override fun toString(): String = ComposeUtils.concatWithObject("SuccessData(type=", type, ", data=", data, ")")
}
