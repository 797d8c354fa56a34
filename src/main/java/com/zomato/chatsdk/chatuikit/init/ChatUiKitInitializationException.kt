/*
 * Signals that the chat UI kit was used before its application or provider was set.
 */
package com.zomato.chatsdk.chatuikit.init

class ChatUiKitInitializationException(message: String) : Exception(message)
