/*
 * Gson type token for TextMessageData, chosen for "text_message" version 1 message bodies.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData

class TextMessageTypeToken : TypeToken<TextMessageData>()
