/*
 * Carries an optional title and subtitle read by Gson from keys of the same names.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UnfilteredSearchResultsConfigData (
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null
) : Serializable {
    /**
     * Repeats the generated data-class format; both fields print as null when absent.
     */
    override fun toString(): String {
        return "UnfilteredSearchResultsConfigData(title=$title, subtitle=$subtitle)"
    }
}
