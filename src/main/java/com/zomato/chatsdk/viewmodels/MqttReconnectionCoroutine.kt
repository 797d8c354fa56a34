/*
 * Resubscribes the view model's MQTT subscriber to its topic list with the auth data from its init
 * data.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.subscribeToTopics

internal class MqttReconnectionCoroutine(private val viewModel: ChatSDKMainActivityVM) {

    fun run() {
        subscribeToTopics(viewModel.mqttSubscriber, viewModel.initData?.mqttAuthData, viewModel.initData?.mqttTopicList())
    }
}
