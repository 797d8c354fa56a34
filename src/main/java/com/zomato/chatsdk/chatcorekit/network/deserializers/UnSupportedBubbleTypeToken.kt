/*
 * Gson type token for the fallback bubble used with unmatched version 1 content types.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType

class UnSupportedBubbleTypeToken : TypeToken<UnSupportedBubbleType>()
