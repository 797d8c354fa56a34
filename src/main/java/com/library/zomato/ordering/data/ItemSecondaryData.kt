/*
 * A Gson-read key and value string pair, both nullable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ItemSecondaryData(@SerializedName("key")
                             @Expose
                             val key: String? = null,
                             @SerializedName("value")
                             @Expose
                             val value: String? = null) : Serializable {
    /**
     * Written out by hand in the data class format, so new properties would not appear in the
     * text.
     */
    override fun toString(): String {
        return "ItemSecondaryData(key=$key, value=$value)"
    }
}
