package com.application.zomato.subscription.viewmodel

import com.application.zomato.subscription.repo.SubscriptionResponse
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscriptionViewModelImpl {

    /**
     * Only EmptySnippetData is mapped. A null snippetData or any other snippet type gives an empty
     * list, so that response shows no rows.
     */
    private val itemsMapper: (snippetResponseData: SnippetResponseData) -> List<UniversalRvData> =
        { snippetResponseData ->
            mutableListOf<UniversalRvData>().apply {
                snippetResponseData.snippetData?.let { snippetData ->
                    when (snippetData) {
                        is EmptySnippetData -> {
                            // This always overwrites the snippet's own flag. When snippetConfig is
                            // null, shouldRemoveOffset becomes null even if the snippet had a
                            // value.
                            snippetData.shouldRemoveOffset =
                                snippetResponseData.snippetConfig?.shouldRemoveOffset
                            add(snippetData)
                        }
                    }
                }
            }
        }

    /**
     * Passes a null response, so processPageResponse must accept null as the default page case.
     */
    private fun processDefaultResponse(): suspend CoroutineScope.() -> Unit = {
        processPageResponse(null)
    }

    /**
     * The response is only captured here. It is not processed until the returned block runs inside
     * a scope.
     */
    private fun processFetchedResponse(
        response: SubscriptionResponse,
        shouldShowLoader: Boolean?
    ): suspend CoroutineScope.() -> Unit = {
        processPageResponse(response, shouldShowLoader)
    }

    // Waits only for a positive delay before fetching the page content.
    private fun CoroutineScope.triggerContentFetch(
        delay: Long?,
        pageType: String? = null,
        postBody: String? = null,
        postbackParams: String? = null,
        shouldAppendDeeplinkParams: Boolean = false,
        shouldShowLoader: Boolean? = null
    ) {
        // This handler is attached to every fetch, so a failure in the delay or the fetch is
        // routed to CrashReporter.
        launch(CoroutineErrorHandler(CoroutineExceptionHandler.Key)) {
            if (delay != null && delay > 0) {
                kotlinx.coroutines.delay(delay)
            }
            fetchPageContent(pageType, postbackParams, postBody, shouldAppendDeeplinkParams, shouldShowLoader)
        }
    }

    class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            when (exception) {
                // Cancellation is a normal way for this job to stop and is not reported. Every
                // other throwable is logged.
                !is CancellationException -> CrashReporter.logException(exception)
            }
        }
    }
}
