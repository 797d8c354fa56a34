/*
 * Holds the primary config that Gson maps from snake_case JSON keys. Every parameter has a
 * default, so Kotlin provides a no-argument constructor and any key missing from the JSON keeps
 * its default.
 */
package com.calvizo.calvizoCommonsCode.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrimaryConfigData(
    @SerializedName("enabled_features")
    @Expose
    var enabledFeatures: List<String>? = null,

    @SerializedName("fetch_config_on_previous_location")
    @Expose
    var shouldRefetchConfig: Boolean = false,

    @SerializedName("success")
    @Expose
    var isSuccess : Boolean = false
): Serializable {
    /**
     * Prints the three fields under their Kotlin property names, not their JSON keys.
     */
    override fun toString(): String =
        "PrimaryConfigData(enabledFeatures=$enabledFeatures, shouldRefetchConfig=$shouldRefetchConfig, isSuccess=$isSuccess)"
}
