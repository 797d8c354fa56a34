/*
 * Wraps a server error reply: the error key fills errorObject and the data key fills data, and
 * either is null when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseErrorResponse (
    @Expose
    @SerializedName("error")
    val errorObject: ChatServerErrorResponse?,

    @Expose
    @SerializedName("data")
    val data: ChatServerErrorDataResponse?
): Serializable
