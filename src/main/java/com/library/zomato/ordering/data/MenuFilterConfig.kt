/*
 * Wraps the list under the JSON key filters, which stays null when the key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MenuFilterConfig(
        @SerializedName("filters") @Expose val filters: ArrayList<FilterConfig>? = null
) : Serializable
