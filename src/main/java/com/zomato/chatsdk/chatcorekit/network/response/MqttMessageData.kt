package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.MqttMessageJsonDeserializer
import java.io.Serializable

/**
 * One MQTT chat payload: "type" names what "data" holds. Parsing goes through
 * MqttMessageJsonDeserializer, which picks the class of data by type.
 */
@JsonAdapter(MqttMessageJsonDeserializer::class)
data class MqttMessageData(
    @field:Expose @field:SerializedName("data") val data: Any? = null,
    @field:Expose @field:SerializedName("type") val type: String? = null,
) : Serializable
