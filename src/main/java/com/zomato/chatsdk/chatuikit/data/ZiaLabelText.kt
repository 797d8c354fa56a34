/*
 * Pairs an optional variant with text content, read by Gson through the serialized names below.
 */
package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ZiaLabelText(
    @Expose @SerializedName("variant") val variant: String?,

    @Expose @SerializedName("text") val textData: TextData
) : Serializable {
    /**
     * Produces the same text as the data class default toString.
     */
    override fun toString(): String {
        return "ZiaLabelText(variant=$variant, textData=$textData)"
    }
}
