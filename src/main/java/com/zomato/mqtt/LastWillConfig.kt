/*
 * Holds the topic, payload, qos and retain flag of a last-will message.
 */
package com.zomato.mqtt

data class LastWillConfig(val topic: String, val payload: String, val qos: Int, val isRetained: Boolean)
