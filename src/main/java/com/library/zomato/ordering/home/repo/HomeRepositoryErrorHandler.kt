/*
 * Coroutine exception handler for story fetches: it logs each exception and posts an error
 * Resource to the repository's zStoriesResponse.
 */
package com.library.zomato.ordering.home.repo

import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HomeRepositoryErrorHandler(
    private val repository: HomeRepository
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
        // Cancellation, such as a superseded storyJob, is logged but not shown as an error.
        if (exception !is CancellationException) {
            repository.zStoriesResponse.postValue(Resource.error())
        }
    }
}
