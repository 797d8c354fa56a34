/*
 * Gson type token that parses "initial_message" bodies as plain TextMessageData.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData

class InitialMessageTypeToken : TypeToken<TextMessageData>()
