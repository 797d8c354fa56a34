/*
 * Gson type token for AudioMessageData, chosen for "audio_message" version 1 message bodies.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.AudioMessageData

class AudioMessageTypeToken : TypeToken<AudioMessageData>()
