/*
 * Wraps a POCResponse together with status and message strings, mapped from the JSON keys status,
 * response and message. All of them are nullable and default to null.
 */
package com.library.zomato.ordering.postordercart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class POCResponseContainer(
    @SerializedName("status")
    @Expose
    val status : String?=null,

    @SerializedName("response")
    @Expose
    val response : POCResponse?=null,

    @SerializedName("message")
    @Expose
    val message : String?=null
) : Serializable
