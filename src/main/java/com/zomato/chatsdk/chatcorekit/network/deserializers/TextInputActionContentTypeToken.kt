/*
 * Captures TextInputActionContent as a runtime Type, so Gson can build it from JSON input.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.TextInputActionContent

class TextInputActionContentTypeToken : TypeToken<TextInputActionContent>()
