/*
 * Gson type token for ImageMessageData, used for "image" bot media bubble content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ImageMessageData

class ImageMessageTypeToken : TypeToken<ImageMessageData>()
