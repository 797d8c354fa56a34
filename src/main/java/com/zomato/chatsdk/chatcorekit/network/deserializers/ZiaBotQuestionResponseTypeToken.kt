/*
 * Lets Gson turn JSON into ZiaBotQuestionResponse through the type captured by this subclass.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotQuestionResponse

class ZiaBotQuestionResponseTypeToken : TypeToken<ZiaBotQuestionResponse>()
