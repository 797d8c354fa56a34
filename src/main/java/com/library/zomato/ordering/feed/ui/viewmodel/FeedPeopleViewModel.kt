/*
 * Loads paged lists of people from FeedPeopleRepo, either those who liked a post (keyed by postId)
 * or a city's top foodies (keyed by cityId). Each list has an initial fetch, a load-more and a
 * refresh. The first two set requestType, then pass a fetch lambda to performApiCall, and the
 * refresh passes it to pullToRefresh. The inherited startIndex is read inside each lambda, so the
 * offset used is the one current when the lambda runs, not when the method was called.
 */
package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedPeopleRepo
import com.library.zomato.ordering.feed.model.action.FeedActionManager
import com.library.zomato.ordering.feed.ui.viewmodel.base.FeedInteractionViewModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.EventBusContract
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import kotlinx.coroutines.CoroutineDispatcher

class FeedPeopleViewModel(
    private val repo: FeedPeopleRepo,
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

    /**
     * Issues the same repo call as loadMoreLikes, and the two differ only in the request type,
     * NORMAL here and LOAD_MORE there.
     */
    fun fetchAllLikes(postId: String) {
        requestType = RequestType.NORMAL
        performApiCall {
            repo.fetchAllLikes(startIndex, postId)
        }
    }

    fun fetchTopFoodies(cityId: String) {
        requestType = RequestType.NORMAL
        performApiCall {
            repo.fetchTopFoodies(startIndex, cityId)
        }
    }

    fun loadMoreLikes(postId: String) {
        requestType = RequestType.LOAD_MORE
        performApiCall {
            repo.fetchAllLikes(startIndex, postId)
        }
    }

    fun loadMoreTopFoodies(cityId: String) {
        requestType = RequestType.LOAD_MORE
        performApiCall {
            repo.fetchTopFoodies(startIndex, cityId)
        }
    }

    /**
     * Leaves requestType untouched, so it keeps whatever value an earlier fetch or load-more
     * assigned.
     */
    fun refreshAllLikes(postId: String) {
        pullToRefresh {
            repo.fetchAllLikes(startIndex, postId)
        }
    }

    fun refreshTopFoodies(cityId: String) {
        pullToRefresh {
            repo.fetchTopFoodies(startIndex, cityId)
        }
    }
}
