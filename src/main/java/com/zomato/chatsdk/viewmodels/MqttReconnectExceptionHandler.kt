/*
 * Coroutine exception handler for the MQTT reconnection flow. If that flow throws, it sets the
 * view model's connection state and reports the exception tagged mqtt_reconnection_flow.
 */
package com.zomato.chatsdk.viewmodels

import com.library.zomato.ordering.utils.ChatErrorHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MqttReconnectExceptionHandler(handler: CoroutineExceptionHandler.Key, private val vm: ChatSDKMainActivityVM) :
    AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The overall mqtt reconnection flow crashed
        vm.setConnectionState(200, true)
        // The state is set before tracking, so it is already updated even if reporting throws.
        ChatErrorHelper.trackTopLevelCoroutineException(extra = "mqtt_reconnection_flow", throwable = exception)
    }
}
