/*
 * Stores two mutable Long timestamps under the short JSON keys "st" and "et", mapped to attach and
 * detach times; each is null until set.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimeStampData(

    @SerializedName("st")
    @Expose
    var onAttachTimeStamp: Long? = null,

    @SerializedName("et")
    @Expose
    var onDetachTimeStamp: Long? = null) : Serializable  {

    override fun toString(): String {
        return "TimeStampData(onAttachTimeStamp=$onAttachTimeStamp, onDetachTimeStamp=$onDetachTimeStamp)"
    }

}
