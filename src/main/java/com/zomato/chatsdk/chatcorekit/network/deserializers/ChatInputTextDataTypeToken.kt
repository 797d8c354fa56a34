/*
 * Gives Gson the ChatInputTextData type for deserializing JSON through this token.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputTextData

class ChatInputTextDataTypeToken : TypeToken<ChatInputTextData>()
