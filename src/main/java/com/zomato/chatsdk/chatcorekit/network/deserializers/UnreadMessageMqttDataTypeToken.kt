/*
 * Supplies UnreadMessageMqttData as a reified Type, letting Gson parse MQTT payload JSON into it.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.UnreadMessageMqttData

class UnreadMessageMqttDataTypeToken : TypeToken<UnreadMessageMqttData>()
