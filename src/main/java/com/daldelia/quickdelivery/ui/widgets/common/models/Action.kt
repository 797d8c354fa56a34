/*
 * Describes a widget action that Gson reads from JSON, mapping each snake_case key to a nullable
 * property.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing type or url key leaves an empty string, while a missing URI key leaves null.
 */
data class Action(
    @SerializedName("default_uri") @Expose val defaultUri: String? = null,
    @SerializedName("tnc_uri") @Expose val tncUri: String? = null,
    @SerializedName("type") @Expose val type: String? = "",
    @SerializedName("url") @Expose val url: String? = ""
) : Serializable
