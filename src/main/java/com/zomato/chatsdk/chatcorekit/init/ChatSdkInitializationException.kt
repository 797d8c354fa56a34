/*
 * A message-only exception, declared as thrown by ChatSdkSessionManager.
 */
package com.zomato.chatsdk.chatcorekit.init

class ChatSdkInitializationException(message: String) : Exception(message)
