/*
 * Captures ChatAlertData so Gson can build it from JSON at runtime.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData

class ChatAlertDataTypeToken : TypeToken<ChatAlertData>()
