/*
 * Serializable request payload holding one nullable context string under the JSON key "context".
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IssueMetaData(@Expose @SerializedName("context") val context: String?) : Serializable
