/*
 * Fetches money tab search results on the IO dispatcher, sending a payment token and a device uuid
 * as request headers, and hands the body or a failure to a ResponseCallback. Each call cancels the
 * previous fetch job, so only the latest request can report back. A null body or an exception
 * reaching FetchExceptionHandler goes through reportFailure, which logs it and calls
 * onFailure(null), while cancellations are dropped without any callback.
 */
package com.library.zomato.ordering.home

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.home.repo.SnippetSearchRepo
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureLogger
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.library.paymentskit.utils.PaymentTokenHelper
import com.zomato.ui.android.tracker.UiTracker
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class MoneyTabV2DataFetcherImpl(val deviceUuid: String? = null) : SnippetSearchRepo() {
    private val searchApi = ZomatoNetworkHelper.createService(SearchApi::class.java)
    private val searchUrl = SearchApi.SearchUrls.zomatoMoneyTabUrl
    /**
     * Holds the latest launched fetch so the next call can cancel it; it is reassigned on every
     * call that has a scope.
     */
    private var fetchJob: Job? = null

    override fun fetchSearchResults(
        dataRepoData: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        apiCallback: ResponseCallback<SearchAPIResponse>,
        coroutineScope: CoroutineScope?
    ) {
        // Without a scope nothing is launched, so the failure goes to the crash log and the
        // callback at once, and fetchJob is left unchanged.
        coroutineScope ?: run {
            CrashReporter.logException(Throwable("Coroutine Scope is null for MoneyTab V2"))
            apiCallback.onFailure(null)
            return
        }

        // Cancelling an active earlier fetch keeps an older, slower response from reaching
        // apiCallback after a newer request has started.
        fetchJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }

        // Dispatchers.IO keeps the blocking token fetch off the main thread, and exceptions
        // escaping the block are routed to FetchExceptionHandler.
        fetchJob = coroutineScope.launch(Dispatchers.IO + FetchExceptionHandler(apiCallback)) {
            var apiCallResponse = fetchWithPaymentToken()
            // An expired payment token is refreshed once before retrying
            if (apiCallResponse.code() == 403) {
                PaymentTokenHelper.fetchTokenBlocking()
                apiCallResponse = fetchWithPaymentToken()
            }

            // Retrofit leaves body() null for non-success responses, so a second 403 or any other
            // error status ends in reportFailure with no exception.
            apiCallResponse.body()?.let {
                apiCallback.onSuccess(it)
            } ?: reportFailure(apiCallback)

        }
    }

    private suspend fun fetchWithPaymentToken(): Response<SearchAPIResponse> {
        if (PaymentTokenHelper.cachedToken == "") {
            PaymentTokenHelper.fetchTokenBlocking()
        }
        // The headers map carries the cached token and the device uuid, with orEmpty applied when
        // the uuid is null.
        return searchApi.getSearchResultsSuspend(
            searchUrl,
            mapOf(
                "x-pas-token" to PaymentTokenHelper.cachedToken,
                "x-device-uuid" to deviceUuid.orEmpty()
            )
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * previousException is null on the null-body path, so only the screen failure log, the
         * tracker and the callback run then.
         */
        fun reportFailure(
            apiCallback: ResponseCallback<SearchAPIResponse>,
            previousException: Throwable? = null
        ) {
            previousException?.let {
                // A cancelled fetch was replaced or its scope ended, so nothing is logged and the
                // callback is not called.
                if (it is CancellationException) return
                CrashReporter.logException(it)
            }
            ScreenFailureLogger.logScreenFailure(
                screenFailureType = SCREEN_FAILURE_TYPE.MONEY_V2_SCREEN_FAILURE,
                extraInfo = previousException?.localizedMessage.orEmpty(),
                extraInfo2 = SearchApi.SearchUrls.zomatoMoneyTabUrl,
                throwable = previousException
            )

            UiTracker.trackErrorMessage(previousException?.localizedMessage)
            apiCallback.onFailure(null)
        }
    }

    /**
     * Bridges coroutine exceptions into reportFailure with the callback captured when the fetch
     * was launched.
     */
    private class FetchExceptionHandler(private val apiCallback: ResponseCallback<SearchAPIResponse>) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            reportFailure(apiCallback, exception)
        }
    }
}
