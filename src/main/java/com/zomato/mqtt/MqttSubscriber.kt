/*
 * Callback for topic messages, timeouts by id and removed topics; the first two may throw
 * InitializationException.
 */
package com.zomato.mqtt

import com.zomato.crystal.init.InitializationException

interface MqttSubscriber {

    @Throws(InitializationException::class)
    fun onMessage(topic: String?, message: String?)

    @Throws(InitializationException::class)
    fun onTimeout(id: Long)

    fun onTopicsRemoved(topics: Array<String>)

}
