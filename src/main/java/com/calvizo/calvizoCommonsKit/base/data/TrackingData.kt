/*
 * Holds a ping id and a table name parsed by Gson. pingId is a var, so callers can overwrite it
 * after parsing.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TrackingData constructor(
    @SerializedName("ping_id")
    @Expose
    var pingId: String? = null,

    @SerializedName("table")
    @Expose
    val table: String? = null
) : Serializable
