/*
 * Defines hooks for logging, exception reporting and event tracking, plus an enabled check.
 */
package com.zomato.mqtt.init

import java.util.HashMap

interface MqttTracker {
    fun log(message: String?)
    fun logException(throwable: Throwable?)
    fun logEvent(eventName: String?, eventMap: HashMap<String, String>?)
    fun isEnabled(): Boolean
}
