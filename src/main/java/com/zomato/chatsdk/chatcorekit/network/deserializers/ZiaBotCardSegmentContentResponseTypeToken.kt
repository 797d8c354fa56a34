/*
 * Captures ZiaBotCardSegmentContentResponse in the superclass signature so Gson can deserialize
 * JSON into it at runtime.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentContentResponse

class ZiaBotCardSegmentContentResponseTypeToken: TypeToken<ZiaBotCardSegmentContentResponse>()
