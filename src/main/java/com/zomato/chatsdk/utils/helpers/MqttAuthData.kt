/*
 * Holds MQTT login credentials and a keep-alive time as a mutable, serializable value.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class MqttAuthData(
    var mqttUserName: String,
    var mqttPassword: String,
    var keepAliveTime: Int
) : Serializable
