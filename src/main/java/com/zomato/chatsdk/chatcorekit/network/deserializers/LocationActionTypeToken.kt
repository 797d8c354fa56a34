/*
 * Gson type token that lets "location" chat actions parse their content as
 * SendPillMessageActionContent.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SendPillMessageActionContent

class LocationActionTypeToken : TypeToken<SendPillMessageActionContent>()
