/*
 * Holds a nullable share title and url, read from JSON keys of the same names.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareData(
    @SerializedName("title")
    @Expose
    var title: String?,

    @SerializedName("url")
    @Expose
    var url: String?
)
