/*
 * Supplies ChatSessionPubSubChannel as a runtime Type so Gson can turn JSON into it.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel

class ChatSessionPubSubChannelTypeToken : TypeToken<ChatSessionPubSubChannel>()
