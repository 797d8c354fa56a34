/*
 * Serializable Gson model that carries the history page version as a raw string from the key type.
 */
package com.application.zomato.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HistoryPageConfig(
    @Expose @SerializedName("type") val pageVersion: String? = null
) : Serializable {
    /**
     * Prints under the property name pageVersion rather than the JSON key.
     */
    override fun toString(): String {
        return "HistoryPageConfig(pageVersion=$pageVersion)"
    }
}
