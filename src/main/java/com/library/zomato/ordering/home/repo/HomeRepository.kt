/*
 * Home-screen repository that fetches search results through a SnippetSearchResultsRepo and
 * publishes them as Resource values on LiveData, and also loads and saves stories. A fetch first
 * gets a chance to be served from cache. Otherwise, when prefetch is on, a tab refresh drops the
 * selected tab's expired prefetched result. The fetch then emits loading and starts perf traces,
 * and its callback publishes success or error while stopping those traces. Background work runs on
 * the scope passed to setCoroutineScope, so that must be set before story fetches or saves, which
 * otherwise do nothing.
 */
package com.library.zomato.ordering.home.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.prefetch.BaseSearchPrefetch
import com.library.zomato.ordering.utils.BorderStrokeUtils
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.library.zomato.ordering.zStories.db.ZStoriesDAO
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement

class HomeRepository(
    private val dataFetcher: SnippetSearchResultsRepo,
    private val zStoriesDao: ZStoriesDAO?
) : SnippetInteractionRepo, BaseSearchPrefetch() {

    private val searchLiveData: MutableLiveData<Resource<SearchAPIResponse>> = MutableLiveData()
    private val zStoriesLiveData: MutableLiveData<Resource<ZStoriesResponseData>> =
        MutableLiveData()

    override val zStoriesResponse: MutableLiveData<Resource<ZStoriesResponseData>>
        get() = zStoriesLiveData

    /**
     * Null until setCoroutineScope is called; every background launch here depends on it.
     */
    private var scope: CoroutineScope? = null
    /**
     * Holds the latest story fetch so that a newer request can cancel it.
     */
    private var storyJob: Job? = null

    override fun getSearchResults(): MutableLiveData<Resource<SearchAPIResponse>> {
        return searchLiveData
    }

    override fun setCoroutineScope(scope: CoroutineScope) {
        this.scope = scope
    }

    override fun onReset() {
        dataFetcher.reset()
    }

    /**
     * Launches block on the IO dispatcher with element, an exception handler here, added to the
     * context; returns null without running anything when no scope is set.
     */
    fun executeOnBackground(element: AbstractCoroutineContextElement, block: suspend () -> Unit): Job? {
        return scope?.launch(Dispatchers.IO + element) { block() }
    }

    override fun fetchSearchResults(request: BaseSearchResultsRepo.SearchResultsAPIRequestData) {
        onBeforeRequest(request)
        // When the cache serves the request, no loading state, trace or network call happens.
        if (tryServeFromCache(request)) return
        val requestType = request.requestType
        if (prefetchHelper.isPrefetchEnabled()) {
            val tabId = selectedTabId
            if (tabId != null && requestType == RequestType.TAB_REFRESH &&
                prefetchHelper.prefetchedResults[tabId] != null
            ) {
                // Drop the prefetched result of the selected tab once its TTL has passed
                val model = prefetchHelper.prefetchedResults[tabId]
                var isExpired = false
                if (model != null) {
                    val prefetchedAt = model.prefetchedAt
                    // A missing config gives a TTL of 0, so a prefetched result goes stale as soon
                    // as the clock passes prefetchedAt; with prefetchedAt 1000 and TTL 500, it
                    // expires at now 1501.
                    val resultTtl = prefetchHelper.prefetchConfigs
                        ?.get(prefetchHelper.currentTabKey)?.resultTtl ?: 0L
                    if (model.resultId != null && model.resultUniqueId != null && model.isPrefetchedResult &&
                        System.currentTimeMillis() > prefetchedAt + resultTtl
                    ) {
                        prefetchHelper.tracker.trackDiscarded(
                            model.resultId!!,
                            model.resultUniqueId!!,
                            "expired"
                        )
                        isExpired = true
                    }
                }
                if (isExpired) {
                    (prefetchHelper.prefetchedResults as MutableMap<String, PrefetchedResultModel>).remove(tabId)
                }
            }
        }
        // Set synchronously, so fetchSearchResults must run on the main thread; the callbacks use
        // postValue instead.
        searchLiveData.value = Resource.loading()
        // Both traces start here and are stopped in onSuccess and onFailure alike.
        PerfTraceManager.startTrace("O2_HOME_REQUEST")
        JumboPerfTrace.startTrace("O2_HOME_REQUEST")
        dataFetcher.fetchSearchResults(request, object : ResponseCallback<SearchAPIResponse> {
            override fun onSuccess(response: SearchAPIResponse) {
                onSearchResponse(scope, response, request.requestType)
                PerfTraceManager.stopTrace("O2_HOME_REQUEST", null)
                JumboPerfTrace.endPageTrace(
                    "O2_HOME_REQUEST",
                    JumboPerfTrace.PageName.HOME,
                    JumboPerfTrace.BusinessType.O2
                )
                // Only initial and normal loads broadcast the tab floating view data; refreshes
                // and other request types skip it.
                if (request.requestType == RequestType.NORMAL || request.requestType == RequestType.INITIAL) {
                    EventBus.post(EventMessage(BorderStrokeUtils, response.tabFloatingViewData))
                }
                searchLiveData.postValue(Resource.success(response))
            }

            override fun onFailure(error: Throwable?) {
                PerfTraceManager.stopTrace("O2_HOME_REQUEST", null)
                JumboPerfTrace.endPageTrace(
                    "O2_HOME_REQUEST",
                    JumboPerfTrace.PageName.HOME,
                    JumboPerfTrace.BusinessType.O2
                )
                // The message is null when the error or its message is absent.
                searchLiveData.postValue(Resource.error(error?.message))
            }
        }, scope)
    }

    override fun getZStoryDetails(
        storyId: String, postBody: String?, apiCallActionData: ApiCallActionData?
    ) {
        // Cancelling first keeps an older, slower response from overwriting a newer story.
        storyJob?.cancel()
        // Failures go to the error handler, which posts an error to zStoriesLiveData.
        storyJob = executeOnBackground(zStoriesExceptionHandler) {
            val response = dataFetcher.executeApiCall(postBody, apiCallActionData)
            scope?.launch(Dispatchers.Main) {
                @Suppress("UNCHECKED_CAST")
                zStoriesLiveData.postValue(response as Resource<ZStoriesResponseData>)
            }
        }
        storyJob?.start()
    }

    override fun saveStoryInDb(stories: List<ZStoriesCollectionData>) {
        // Errors here are only logged, and nothing is posted to observers.
        executeOnBackground(logExceptionHandler) {
            zStoriesDao?.addZStories(stories)
        }
    }

    override val prefetchHelper: HomeListPrefetchHelper =
        HomeListPrefetchHelper(dataFetcher.getNetwork())

    /**
     * Created at construction with this repository; the handler reads zStoriesResponse only when
     * an exception occurs.
     */
    private val zStoriesExceptionHandler = HomeRepositoryErrorHandler(this)
    private val logExceptionHandler = HomeRepositoryLogHandler()
}
