/*
 * Base for the chat repositories: it holds the coroutine scope they launch in and a shared helper
 * that turns a Retrofit call into a ChatCoreBaseResponse through the core converter.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.plus
import payments.zomato.upibind.sushi.data.CoroutineJobHelper
import retrofit2.Response

open class ChatSDKBaseRepo {
    /**
     * Stays GlobalScope, with no base handler, until initScope is called.
     */
    protected var scope: CoroutineScope = GlobalScope

    fun cancelScope() {
        CoroutineJobHelper.cancelJob(scope.coroutineContext, null)
    }

    fun initScope(_scope: CoroutineScope) {
        // The base handler joins the given scope's context, and a handler added at launch time
        // replaces it for that coroutine.
        scope = _scope + ChatSDKBaseExceptionHandler()

    }

    companion object {
        suspend fun <T : Any> executeSuspend(
            runBlock: suspend () -> Response<T>
        ): ChatCoreBaseResponse<T> {

            return ChatCoreBaseResponse.baseResponseTypeConverterWithRetryAndRefreshToken(
                runBlock,
                3
            )
        }
    }

}
