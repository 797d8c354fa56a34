/*
 * Pairs an integer time with a text, parsed from the "time" and "text" keys; both stay null when
 * the key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimeRangeText(

    @SerializedName("time")
    @Expose
    val time: Int? = null,

    @SerializedName("text")
    @Expose
    val text: String? = null
) : Serializable {

    override fun toString(): String {
        return "TimeRangeText(time=$time, text=$text)"
    }
}
