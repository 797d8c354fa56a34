/*
 * Pairs an HTTP status code with nullable user auth data, serializably.
 */
package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

class ChatSdkFetchTokenData(
    val httpCode: Int,
    val userAuthData: ChatSdkUserAuthData?,
) : Serializable
