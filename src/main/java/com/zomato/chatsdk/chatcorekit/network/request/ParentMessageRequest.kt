/*
 * Points a request at a parent message through its internal message id, sent as
 * "internalMessageId".
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParentMessageRequest(@Expose @SerializedName("internalMessageId") val internalMessageId: String) : Serializable
