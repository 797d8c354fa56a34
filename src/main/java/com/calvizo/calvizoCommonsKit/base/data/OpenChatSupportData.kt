/*
 * Holds three nullable strings that Gson fills from the order_id, type and source keys; any
 * missing key leaves its field null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OpenChatSupportData(
    @SerializedName("order_id")
    @Expose
    val orderId: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("source")
    @Expose
    val source: String? = null
)
