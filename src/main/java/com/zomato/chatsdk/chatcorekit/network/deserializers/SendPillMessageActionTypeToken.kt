/*
 * Gson type token that lets "text_message" chat actions parse their content as
 * SendPillMessageActionContent.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SendPillMessageActionContent

class SendPillMessageActionTypeToken : TypeToken<SendPillMessageActionContent>()
