/*
 * Lets Gson deserialize ToastActionContent using the type kept in this subclass's signature.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ToastActionContent

class ToastActionContentTypeToken : TypeToken<ToastActionContent>()
