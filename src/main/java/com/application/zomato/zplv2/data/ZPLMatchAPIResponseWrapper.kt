/*
 * Wraps the match response under the response key, next to status and message strings, and each of
 * the three defaults to null.
 */
package com.application.zomato.zplv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZPLMatchAPIResponseWrapper (

    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("response")
    val response: ZPLMatchAPIResponse? = null


) : Serializable
