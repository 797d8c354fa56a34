/*
 * Supplies RequestActionContent to Gson as a Type taken from the generic superclass.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent

class RequestActionContentTypeToken : TypeToken<RequestActionContent>()
