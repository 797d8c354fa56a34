/*
 * Coroutine exception handler that reports each uncaught exception as a MenuDataParserException,
 * then passes it to the repository's onFailure.
 */
package com.library.zomato.ordering.menucart.repo

import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.utils.MenuDataParserException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionHandler(private val repo: MenuRepoImpl) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(MenuDataParserException(exception.message ?: "", exception))
        // A new main-dispatcher scope runs onFailure, so failure handling happens on the main
        // thread whichever thread threw.
        CoroutineScope(Dispatchers.Main).launch { repo.onFailure(exception) }
    }
}
