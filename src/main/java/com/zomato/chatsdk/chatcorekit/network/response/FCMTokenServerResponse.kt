/*
 * Holds the server's reply about an FCM token, just a nullable success flag.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FCMTokenServerResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean?
): Serializable
