/*
 * Gson type token for VideoMessageData, used for "video" bot media bubble content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.VideoMessageData

class VideoMessageTypeToken : TypeToken<VideoMessageData>()
