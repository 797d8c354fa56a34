/*
 * Carries tooltip config from JSON: a session count, a ttl and a delay.
 */
package com.zomato.ui.lib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This is not a data class, so two instances are equal only if they are the same object.
 */
class ToolTipConfigData(
    @SerializedName("session_count") @Expose val sessionCount: Int? = null,
    @SerializedName("ttl") @Expose val tooltipTtlInMillis: Long? = null,
    @SerializedName("delay") @Expose val delayInMillis: Long? = null

) : Serializable {}
