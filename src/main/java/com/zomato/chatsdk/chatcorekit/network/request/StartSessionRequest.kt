/*
 * Request body for starting a chat session: the payload token, the issue metadata sent under
 * "metadata", and an optional create or restart action.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StartSessionRequest(
    @Expose @SerializedName("payloadToken") val payloadToken: String?,
    @Expose @SerializedName("metadata") val metaData: IssueMetaData?,
    @Expose @SerializedName("actionType") val actionType: SupportedActionTypes? = null
) : Serializable
