/*
 * Top-level pinning configuration: an optional list of per-domain server entries plus an on/off
 * flag whose constructor default is true.
 */
package com.zomato.commons.network.certificatePinning

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SSLPinningResponse(
    @SerializedName("servers")
    @Expose val servers: ArrayList<SSLPinningServers>? = null,

    @SerializedName("ssl_pinning")
    @Expose val sslPinning: Boolean? = true
) : Serializable
