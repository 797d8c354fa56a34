/*
 * Serializable topic and qos pair describing one subscription.
 */
package com.zomato.mqtt

import java.io.Serializable

data class MqttSubscriptionData(val topic: String, val qos: Int) : Serializable
