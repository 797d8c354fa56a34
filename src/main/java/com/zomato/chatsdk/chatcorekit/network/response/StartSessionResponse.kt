/*
 * Carries the reply to starting a chat session: the session channel, a list of actions and a list
 * of meta entries, each read by Gson from its same-named key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both lists and their elements are nullable, so callers must handle a missing list and also skip
 * null entries inside one.
 */
data class StartSessionResponse(
                                @SerializedName("session")
                                @Expose
                                val session: ChatSessionPubSubChannel?,
                                @SerializedName("actions")
                                @Expose
                                val actions: List<ChatBaseAction?>?,
                                @SerializedName("meta")
                                @Expose
                                val meta: List<ZiaBaseActionContentMeta?>?): Serializable {
    override fun toString(): String {
        return "StartSessionResponse(session=$session, actions=$actions, meta=$meta)"
    }
}
