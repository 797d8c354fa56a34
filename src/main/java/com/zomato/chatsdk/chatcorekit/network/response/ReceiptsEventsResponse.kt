/*
 * Server reply carrying only a success flag and a Long timestamp, both nullable because Gson
 * leaves missing keys null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReceiptsEventsResponse(

    @Expose
    @SerializedName("success")
    val success: Boolean?,

    @Expose
    @SerializedName("timestamp")
    val timestamp: Long?

) : Serializable
