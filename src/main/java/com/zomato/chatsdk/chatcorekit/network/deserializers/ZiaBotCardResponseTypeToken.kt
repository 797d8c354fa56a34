/*
 * Gives Gson the ZiaBotCardResponse type, read from this TypeToken subclass's generic superclass.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardResponse

class ZiaBotCardResponseTypeToken: TypeToken<ZiaBotCardResponse>()
