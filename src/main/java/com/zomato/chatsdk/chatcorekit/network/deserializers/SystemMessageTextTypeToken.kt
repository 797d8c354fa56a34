/*
 * Gson type token for SystemMessageTextData, chosen for "system_message_text" version 1 message
 * bodies.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageTextData

class SystemMessageTextTypeToken : TypeToken<SystemMessageTextData>()
