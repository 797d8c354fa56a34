/*
 * Runs a feed request on the injected dispatcher and turns its result into loading, success or
 * error values on LiveData, while keeping paging state and a comments flag. Subclasses pass a
 * suspend request to performApiCall, and pullToRefresh resets paging before doing the same.
 * Callers set requestType before a call, because it decides how an empty result is reported and
 * whether comments can be switched on.
 */
package com.library.zomato.ordering.feed.ui.viewmodel.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

open class BaseApiViewModel(
    val feedDataCurator: FeedDataCurator,
    val networkCoroutineContext: CoroutineDispatcher
) : ViewModel() {

    /**
     * Updated from successful responses and reset by pullToRefresh; when false, an empty load-more
     * page also forces it to stay false.
     */
    var hasMore: Boolean = false

    var startIndex: Int = 0

    /**
     * Set to true only on a NORMAL request whose response enables comments, and never set back to
     * false in this class.
     */
    var commentsEnabled: Boolean = false

    private val commentsEnabledMutableData = MutableLiveData<Boolean>()
    val commentsEnabledLiveData: MutableLiveData<Boolean> = commentsEnabledMutableData

    private val resultsMutableLiveData = MutableLiveData<Resource<List<UniversalRvData>>>()
    val resultsLiveData = resultsMutableLiveData

    var requestType: RequestType =
        RequestType.NORMAL

    /**
     * Message used when a first load or refresh returns nothing; subclasses may override it.
     */
    protected open fun getEmptyMessage() = ResourceHelper.getString(R.string.nothing_here_yet)

    /**
     * Every value is sent with postValue because the block runs on networkCoroutineContext, which
     * may be off the main thread. Loading is posted first, so observers see it before any result.
     */
    protected fun performApiCall(request: suspend () -> Resource<FeedAPIResponse>) {
        viewModelScope.launch(networkCoroutineContext) {
            resultsMutableLiveData.postValue(Resource.loading())
            val responseData = request()
            when (responseData.status) {
                Resource.Status.SUCCESS -> {
                    // Refresh and load-more responses cannot turn comments on, so their flag does
                    // not override the one set by the initial load.
                    if (requestType == RequestType.NORMAL && responseData.data?.enableComments == true) {
                        commentsEnabled = true
                        commentsEnabledMutableData.postValue(true)
                    }
                    val response = responseData.data
                    when (response?.status) {
                        // A response status of "2" is shown as the empty state, not as a failure
                        // message from the server.
                        STATUS_EMPTY -> resultsMutableLiveData.postValue(
                            Resource.error(
                                getEmptyMessage()
                            )
                        )
                        STATUS_SUCCESS -> {
                            // Missing paging values keep the previous ones
                            hasMore = response?.hasMore ?: hasMore
                            startIndex = response?.start ?: startIndex
                            val resultsData =
                                feedDataCurator.curateData(response?.results, hasMore, commentsEnabled)
                            // An empty list means different things by request type: for example, a
                            // LOAD_MORE with zero items stops paging and posts an empty success,
                            // while a NORMAL request with zero items shows the empty message.
                            if (resultsData.isNotEmpty()) {
                                resultsMutableLiveData.postValue(Resource.success(resultsData))
                            } else if (requestType == RequestType.LOAD_MORE) {
                                hasMore = false
                                resultsMutableLiveData.postValue(Resource.success(resultsData))
                            } else {
                                resultsMutableLiveData.postValue(
                                    Resource.error(
                                        getEmptyMessage()
                                    )
                                )
                            }
                        }
                        else -> resultsMutableLiveData.postValue(Resource.error())
                    }

                }
                Resource.Status.ERROR -> resultsMutableLiveData.postValue(
                    Resource.error(
                        responseData.message
                    )
                )
                Resource.Status.LOADING -> resultsMutableLiveData.postValue(Resource.loading())
            }

        }
    }

    /**
     * Paging is reset before the call, so the next load-more counts from the refreshed page.
     */
    fun pullToRefresh(request: suspend () -> Resource<FeedAPIResponse>) {
        requestType = RequestType.PULL_TO_REFRESH
        startIndex = 0
        hasMore = false
        performApiCall(request)
    }

    /**
     * These strings are compared with the status field of the response body, not with the Resource
     * status.
     */
    companion object {
        // Response status values
        private const val STATUS_EMPTY = "2"
        private const val STATUS_SUCCESS = "0"
    }

}
