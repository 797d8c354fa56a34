/*
 * Holds two server-sent limits for an event buffer, a Long reset time and an Int size; either is
 * null when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReadReceiptConfig(

    @Expose
    @SerializedName("maxEventBufferResetTime")
    val maxEventBufferResetTime: Long?,

    @Expose
    @SerializedName("maxEventBufferSize")
    val maxEventBufferSize: Int?

) : Serializable
