package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

/**
 * Access token and user identity returned by the token fetch; ChatSdkUtils.saveUserAuthData stores
 * each field (clientId as an int).
 */
class ChatSdkUserAuthData(
    val token: String?,
    val clientId: String?,
    val userId: String?,
    val userName: String?,
) : Serializable
