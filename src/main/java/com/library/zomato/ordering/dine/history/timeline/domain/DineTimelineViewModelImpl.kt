/*
 * Loads timeline pages in background coroutines and re-exposes the repository's page model as
 * LiveData. Each load sends a PageRequest action, fetches the page on the IO dispatcher, remembers
 * it as the last page, and then sends a PageLoaded result. loadMore reuses that last page's
 * startCount while the repository reports more data. Failures are logged and become a retry error
 * for normal loads or a load-more error.
 */
package com.library.zomato.ordering.dine.history.timeline.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.dine.history.DineTimelinePageData
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelinePageModel
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineRepoImpl
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.logging.CrashReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DineTimelineViewModelImpl(
    private val fetcher: TimelineFetcher,
    private val repo: DineTimelineRepoImpl,
) : ViewModel(), TimelineViewModel, CoroutineScope {

    /**
     * Coroutines launched here run on Dispatchers.Default and are cancelled together with
     * viewModelScope.
     */
    private val scopeContext = this.viewModelScope.coroutineContext + Dispatchers.Default

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * Forwards every value the repository's page model emits.
     */
    private val pageModelLiveData = MediatorLiveData<DineTimelinePageModel>().apply {
        addSource(repo.pageModel) { postValue(it) }
    }

    /**
     * Set only after a successful fetch, so a failed page leaves the offset used by loadMore
     * unchanged.
     */
    private var lastPageData: DineTimelinePageData? = null

    override val pageModel: LiveData<DineTimelinePageModel>
        get() = pageModelLiveData

    override fun hasMoreData(): Boolean? = repo.hasMoreData()

    override fun loadMore() {
        // A null answer counts as no more data; before any page has loaded, the offset falls back
        // to 0.
        if (hasMoreData() == true) {
            val startCount = lastPageData?.startCount ?: 0
            loadPage(startCount, RequestType.LOAD_MORE)
        }
    }

    override fun loadPage(startCount: Int, requestType: RequestType) {
        // Exceptions from any of the three steps reach the handler, which may replay this exact
        // call.
        launch(LoadPageErrorHandler(requestType, this, startCount)) {
            repo.handleActionRequest(RequestAction.PageRequest(startCount, requestType))
            val data = fetchPage(startCount)
            lastPageData = data
            repo.handleActionResult(PageResult.PageLoaded(data, requestType))
        }
    }

    companion object {
        // Fetches the page starting at startCount on the IO dispatcher, using the repo's deeplink query params.
        private suspend fun DineTimelineViewModelImpl.fetchPage(startCount: Int): DineTimelinePageData {
            var ret = DineTimelinePageData()
            withContext(Dispatchers.IO) {
                // The start entry overrides any start in the deeplink parameters: a deeplink
                // start=5 with startCount 20 sends start=20.
                val queryMap = hashMapOf<String, String>()
                queryMap.putAll(repo.deeplinkQueryMap)
                queryMap["start"] = startCount.toString()
                ret = fetcher.fetchTimelinePage(queryMap)
            }
            return ret
        }
    }

    // Logs the failure, then reports a retryable error for a normal load or a load-more error.
    private class LoadPageErrorHandler(
        private val requestType: RequestType,
        private val impl: DineTimelineViewModelImpl,
        private val startCount: Int
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
            // Reporting runs in a new coroutine on this ViewModel's scope, and request types other
            // than NORMAL and LOAD_MORE are only logged.
            impl.launch {
                when (requestType) {
                    RequestType.NORMAL -> {
                        impl.repo.handleActionError(
                            ErrorAction.RetryError {
                                impl.loadPage(startCount, requestType)
                            }
                        )
                    }
                    RequestType.LOAD_MORE -> {
                        impl.repo.handleActionError(ErrorAction.LoadMoreError)
                    }
                    else -> Unit
                }
            }
        }
    }
}
