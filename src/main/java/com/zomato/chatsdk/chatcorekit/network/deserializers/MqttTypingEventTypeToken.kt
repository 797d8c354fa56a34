/*
 * Gives Gson the MqttTypingEvent type, read from this subclass's generic supertype.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.MqttTypingEvent

class MqttTypingEventTypeToken : TypeToken<MqttTypingEvent>()
