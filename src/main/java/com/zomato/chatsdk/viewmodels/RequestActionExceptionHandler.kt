/*
 * Coroutine exception handler for a single request action. An uncaught exception is turned into a
 * failed result for that same action instead of being lost.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.repositories.data.RequestAction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RequestActionExceptionHandler(
    handler: CoroutineExceptionHandler.Key,
    private val vm: ChatSDKMainActivityVM,
    private val action: RequestAction,
) : AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // copy keeps every other field of the original action and replaces only actionResponse
        // with an internal error holding the exception text, so observers can tie the failure to
        // its request.
        vm.requestActionResult.postValue(
            action.copy(actionResponse = ChatCoreBaseResponse.createInternalError<DynamicRequestResponse>(exception.toString())),
        )
    }
}
