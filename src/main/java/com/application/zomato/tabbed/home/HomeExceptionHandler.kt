/*
 * Coroutine exception handler that logs each uncaught coroutine exception to CrashReporter and
 * posts an error Resource to the repo's tabTagData so its observers see the failure; a null
 * exception message is posted as an empty string.
 */
package com.application.zomato.tabbed.home

import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HomeExceptionHandler constructor(
    key: CoroutineExceptionHandler.Key,
    private val repo: HomeRepo,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
        repo.tabTagData.postValue(
            Resource.error(
                exception.message ?: ""
            )
        )
    }
}
