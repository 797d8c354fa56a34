/*
 * Describes one dropdown option as a nullable key paired with nullable display text, both read
 * from JSON.
 */
package com.zomato.ui.lib.data.dropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZDropdownOptionsData(
    @SerializedName("key")
    @Expose
    val key: String? = null,
    @SerializedName("display_name")
    @Expose
    val displayName: String? = null
) : Serializable {

    /**
     * Uses the same format as the default data class string.
     */
    override fun toString(): String {
        return "ZDropdownOptionsData(key=$key, displayName=$displayName)"
    }
}
