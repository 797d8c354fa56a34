package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Payload of an MQTT message of type "event". The chat window ignores these; no field is read.
 */
class MqttEvent : Serializable
