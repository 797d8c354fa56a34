/*
 * Wraps a single optional text string, read by Gson from the JSON key "text".
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MicOptions(
        @Expose
        @SerializedName("text")
        val text: String? = null

) : Serializable
