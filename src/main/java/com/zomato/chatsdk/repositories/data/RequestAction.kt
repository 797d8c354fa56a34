/*
 * Holds a request action's content together with its wrapped dynamic-request response and the
 * origin of the action, as one immutable Serializable value with data-class equality.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import java.io.Serializable

data class RequestAction(
    val actionContent: RequestActionContent,
    val actionResponse: ChatCoreBaseResponse<DynamicRequestResponse>,
    val actionOrigin: ActionOrigin) : Serializable
