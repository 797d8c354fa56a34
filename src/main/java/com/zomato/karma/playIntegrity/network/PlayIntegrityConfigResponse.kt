/*
 * Reply to the config POST. The nonce may be null, and enabled defaults to false when not set.
 */
package com.zomato.karma.playIntegrity.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlayIntegrityConfigResponse(
    @Expose @SerializedName("nonce") val nonce: String? = null,
    @Expose @SerializedName("enable_play") val enabled: Boolean = false
) : Serializable
