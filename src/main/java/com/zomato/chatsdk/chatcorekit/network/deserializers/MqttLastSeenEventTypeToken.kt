/*
 * Captures MqttLastSeenEvent so Gson can deserialize it from JSON at runtime.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.MqttLastSeenEvent

class MqttLastSeenEventTypeToken : TypeToken<MqttLastSeenEvent>()
