/*
 * Gson type token that lets audio chat actions parse their content as
 * SendPillMessageActionContent.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SendPillMessageActionContent

class AudioActionTypeToken : TypeToken<SendPillMessageActionContent>()
