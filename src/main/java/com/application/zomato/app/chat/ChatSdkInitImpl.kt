/*
 * Supplies the chat SDK with payload tokens, choosing an endpoint from the flowType value in the
 * caller's extra data. Only string entries of that data are sent as the request payload. Default
 * flows try the support endpoint and may retry on the gateway endpoint; all other flows use the
 * rider chat endpoint.
 */
package com.application.zomato.app.chat

import com.google.android.play.core.assetpacks.h1
import com.library.zomato.chat.UnifiedChatHelper
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchPayloadTokenData
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.init.ChatPayloadTokenProvider
import java.io.Serializable

class ChatSdkInitImpl : ChatPayloadTokenProvider {

    val dispatcher: h1 = h1.e

    val errorStateMapper = ChatErrorStateMapper.instance

    override suspend fun fetchPayloadToken(otherData: Serializable?): ChatSdkFetchPayloadTokenData? {
        // Extra data that is not a HashMap<String, Any> becomes null through the safe cast before
        // filtering.
        val filteredMap = ChatJsonUtils.filterStringEntries(otherData as? java.util.HashMap<String, Any>)
        val payload = HashMap<String, Any?>(filteredMap)

        return if (ChatJsonUtils.isDefaultFlowType(filteredMap["flowType"]))
            UnifiedChatHelper.fetchPayloadToken("support/get_payload_token", payload).let {
                // Retry on the gateway endpoint when the token is missing and the HTTP code isn't -1
                if (it.payloadToken.isNullOrEmpty() && it.httpCode != -1)
                    // The retry reuses the same payload, and its result is returned even if it
                    // also lacks a token.
                    UnifiedChatHelper.fetchPayloadToken("/gw/onesupport/auth/get-payload-token", payload)
                else
                    it
            }
        else
            UnifiedChatHelper.fetchPayloadToken("order/get_rider_chat_payload_token", payload)
    }
}
