/*
 * Gson-mapped restaurant page setting with one nullable flag read from "is_orp_enabled".
 */
package com.application.zomato.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResPageConfig(
    @Expose @SerializedName("is_orp_enabled") val isOrpEnabled: Boolean? = null,
) : Serializable
