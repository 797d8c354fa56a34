/*
 * Wraps the JSON "read" array as readEvents, which is null rather than empty when the key is
 * missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReadEvents(

    @Expose
    @SerializedName("read")
    val readEvents: List<ReadEvent>?

) : Serializable
