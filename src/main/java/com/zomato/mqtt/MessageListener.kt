package com.zomato.mqtt

// listens to the message from the server
interface MessageListener : MqttSubscriber {
    /**
     * Each message arrives as its topic and text, both plain strings.
     */
    override fun onMessage(topic: String?, message: String?)
}
