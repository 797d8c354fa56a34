/*
 * Serializable, mutable holder of the current conversation, payload token and session ids, all
 * nullable.
 */
package com.zomato.chatsdk.chatcorekit.utils

import java.io.Serializable

data class ChatCoreData(
    var conversationId: String? = null,
    var payloadToken: String? = null,
    var sessionId: String? = null,
    var currentActivitySessionId: String? = null,
) : Serializable
