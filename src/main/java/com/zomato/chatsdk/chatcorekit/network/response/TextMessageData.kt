/*
 * Holds one optional text content string, which Gson maps from the "content" key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextMessageData(@SerializedName("content") @Expose val content: String?): Serializable
