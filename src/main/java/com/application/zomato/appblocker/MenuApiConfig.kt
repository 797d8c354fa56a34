/*
 * Gson-mapped menu API settings; each field is nullable and stays null when its key is absent.
 * Serializable lets the object pass through Java serialization.
 */
package com.application.zomato.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MenuApiConfig(
    @Expose @SerializedName("version") val version: String? = null,
    @Expose @SerializedName("shimmer_version") val shimmerVersion: String? = null,
    @Expose @SerializedName("enabled_gw_search_config_api") val enabledGwSearchConfigApi: Boolean? = null,
) : Serializable
