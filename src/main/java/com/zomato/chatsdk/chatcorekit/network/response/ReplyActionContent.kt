/*
 * Reply action payload whose only field is a nullable status string.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReplyActionContent(
    @Expose @SerializedName("status")
    val status: String?
) : Serializable {
    companion object {
        /**
         * This is the only named status value; other strings may still arrive.
         */
        const val STATUS_HIDDEN = "hidden"
    }
}
