/*
 * Serializable Gson model holding the cart mode string read from the key mode.
 */
package com.application.zomato.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartConfig(
    @Expose @SerializedName("mode") val cartMode: String? = null
) : Serializable {
    /**
     * Prints the property name cartMode, not the JSON key.
     */
    override fun toString(): String {
        return "CartConfig(cartMode=$cartMode)"
    }
}
