/*
 * Subclassing TypeToken keeps BlueTickMessage available to Gson as a reified type.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessage

class BlueTickMessageTypeToken : TypeToken<BlueTickMessage>()
