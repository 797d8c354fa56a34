/*
 * Serializable Gson model for a body whose tip data sits under the "response" key, exposed as
 * tipsCartResponse.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TipsCartResponseWrapper(
    @Expose
    @SerializedName("response")
    var tipsCartResponse: TipsCartResponse? = null
) : Serializable
