/*
 * Drives a paged feed list from one FeedRepo source, and every entry point requests
 * repo.fetchData(startIndex). Initial load and load-more differ only in the requestType set before
 * the fetch lambda goes to performApiCall, while refresh hands the same lambda to pullToRefresh
 * and sets no request type here. The paging offset, request type and call handling are all
 * inherited from FeedInteractionViewModel.
 */
package com.library.zomato.ordering.feed.ui.viewmodel

import com.application.zomato.R
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import com.library.zomato.ordering.feed.model.action.FeedActionManager
import com.library.zomato.ordering.feed.ui.viewmodel.base.FeedInteractionViewModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.EventBusContract
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import kotlinx.coroutines.CoroutineDispatcher

class FeedListViewModel(
    private val repo: FeedRepo,
    feedDataCurator: FeedDataCurator,
    eventManager: EventBusContract,
    feedActionManager: FeedActionManager,
    reviewUserActionObservable: ReviewObservable,
    networkCoroutineContext: CoroutineDispatcher,
) : FeedInteractionViewModel(
    feedDataCurator,
    eventManager,
    feedActionManager,
    reviewUserActionObservable,
    networkCoroutineContext
) {

    companion object

    /**
     * Read from resources once at construction, but mutable, so a caller can swap in another
     * message and getEmptyMessage returns whatever value is current.
     */
    var emptyDataErrorTypeString: String = ResourceHelper.getString(R.string.nothing_here_yet)

    override fun getEmptyMessage() = emptyDataErrorTypeString

    fun loadMoreData() {
        requestType = RequestType.LOAD_MORE
        performApiCall {
            repo.fetchData(startIndex)
        }
    }

    fun fetchInitialData() {
        requestType = RequestType.NORMAL
        performApiCall {
            repo.fetchData(startIndex)
        }
    }

    fun onPullToRefresh() {
        pullToRefresh {
            repo.fetchData(startIndex)
        }
    }
}
