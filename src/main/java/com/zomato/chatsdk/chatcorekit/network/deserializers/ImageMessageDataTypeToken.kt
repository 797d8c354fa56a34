/*
 * Lets Gson deserialize JSON into ImageMessageData via this token's captured type.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ImageMessageData

class ImageMessageDataTypeToken : TypeToken<ImageMessageData>()
