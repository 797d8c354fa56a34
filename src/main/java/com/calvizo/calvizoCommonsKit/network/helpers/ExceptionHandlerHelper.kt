/*
 * Builds ExceptionHandler instances registered under the CoroutineExceptionHandler key, so each
 * can be placed in a coroutine context; the given lambda runs after the handler's own logging.
 */
package com.calvizo.calvizoCommonsKit.network.helpers

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object ExceptionHandlerHelper {
    const val DEFAULT_ERROR_CODE = 0

    private val defaultExceptionHandler = createHandler { _, throwable -> }

    fun createHandler(handler: (context: CoroutineContext, exception: Throwable) -> Unit):
            ExceptionHandler = ExceptionHandler(CoroutineExceptionHandler, handler)
}
