/*
 * Pairs an HTTP status code with a nullable payload token, serializably.
 */
package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

class ChatSdkFetchPayloadTokenData(
    val httpCode: Int,
    val payloadToken: String?
) : Serializable
