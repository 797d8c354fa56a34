/*
 * Pairs an MQTT topic name with its QoS level as a serializable value.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class MqttTopicConfig(
    var topic: String,
    var qos: Int
) : Serializable
