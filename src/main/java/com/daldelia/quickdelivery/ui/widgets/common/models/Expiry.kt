/*
 * Holds expiry data read by Gson: a loosely typed tags list and a Ttl value, both null when
 * absent.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Expiry(
    @SerializedName("tags") @Expose val tags: List<Any?>? = null,
    @SerializedName("ttl") @Expose val ttl: Ttl? = null
) : Serializable
