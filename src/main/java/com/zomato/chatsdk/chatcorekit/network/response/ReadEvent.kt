/*
 * One read event as parsed by Gson: a client id, user id, name, photo URL and Long timestamp, each
 * null when its JSON key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReadEvent(

    @Expose
    @SerializedName("clientId")
    val clientId: Int?,

    @Expose
    @SerializedName("userId")
    val userId: String?,

    @Expose
    @SerializedName("userName")
    val userName: String?,

    @Expose
    @SerializedName("photoUrl")
    val photoUrl: String?,

    @Expose
    @SerializedName("timestamp")
    val timestamp: Long?

) : Serializable
