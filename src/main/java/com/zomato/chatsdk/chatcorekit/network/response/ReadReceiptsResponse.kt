/*
 * Server reply with a success flag and nested events; the read list sits one level deeper, inside
 * ReadEvents.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReadReceiptsResponse(

    @Expose
    @SerializedName("success")
    val success: Boolean?,

    @Expose
    @SerializedName("events")
    val events: ReadEvents?

) : Serializable
