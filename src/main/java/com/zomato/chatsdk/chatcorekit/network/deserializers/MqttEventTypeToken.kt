/*
 * Provides MqttEvent to Gson as a reified Type for parsing JSON.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.MqttEvent

class MqttEventTypeToken : TypeToken<MqttEvent>()
