/*
 * Suspends for the given number of milliseconds, then hands the message body to the fragment's
 * received-message handler.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.MessageBody

@Suppress("FunctionName")
suspend fun addOrUpdateMessageReceivedWithDelayCoroutine(delayMillis: Long, fragment: ChatMainWindowFragment, messageBody: MessageBody) {
    kotlinx.coroutines.delay(delayMillis)
    fragment.handleMessageReceived(messageBody)
}
