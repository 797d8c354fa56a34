/*
 * Supplies Gson with CallActionContent as a Type, read from the generic superclass.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.CallActionContent

class CallActionContentTypeToken : TypeToken<CallActionContent>()
