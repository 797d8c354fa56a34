/*
 * Captures VideoMessageData so Gson can deserialize JSON into it at runtime.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.VideoMessageData

class VideoMessageDataTypeToken : TypeToken<VideoMessageData>()
