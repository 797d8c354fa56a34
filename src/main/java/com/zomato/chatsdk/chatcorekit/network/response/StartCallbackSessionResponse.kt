/*
 * Wraps the single CallbackSession returned when a callback session starts, read from the session
 * key and null when that key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StartCallbackSessionResponse(
                                        @SerializedName("session")
                                        @Expose
                                        val session: CallbackSession?): Serializable
