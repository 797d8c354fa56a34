/*
 * Keeps the List element type ChatBaseAction, which erasure would otherwise drop, for Gson.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction

class ChatBaseActionListTypeToken : TypeToken<List<ChatBaseAction>>()
