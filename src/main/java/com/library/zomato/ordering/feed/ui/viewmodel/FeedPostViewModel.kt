/*
 * Drives a single post screen on top of FeedInteractionViewModel. It loads the post and its
 * comment pages from FeedPostRepo through the inherited call helpers, and sets requestType before
 * the initial and load-more calls.
 */
package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedPostRepo
import com.library.zomato.ordering.feed.model.action.FeedActionManager
import com.library.zomato.ordering.feed.ui.viewmodel.base.FeedInteractionViewModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.EventBusContract
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import kotlinx.coroutines.CoroutineDispatcher

class FeedPostViewModel(
        val postRepo: FeedPostRepo,
        feedDataCurator: FeedDataCurator,
        eventManager: EventBusContract,
        feedActionManager: FeedActionManager,
        reviewUserActionObservable: ReviewObservable,
        networkCoroutineContext: CoroutineDispatcher
) : FeedInteractionViewModel(feedDataCurator,
        eventManager,
        feedActionManager,
        reviewUserActionObservable,
        networkCoroutineContext) {
    override fun postComment(postId: String?, deepLink: String?, commentId: String) {
        // Adds the curated comment data to the items before the base handling runs. Null ids and
        // links become empty strings.
        mutableItems.postValue(feedDataCurator.curateCommentData(postId.orEmpty(), commentId, deepLink.orEmpty()))
        super.postComment(postId,deepLink,commentId)
    }

    fun fetchPostDetails(id: String?) {
        requestType = RequestType.NORMAL
        performApiCall { postRepo.fetchPostInfo(id) }
    }

    fun refreshPostDetails(id: String?) {
        // The refresh path does not set requestType, so whatever value the last call left stays in
        // place.
        pullToRefresh { postRepo.fetchPostInfo(id) }
    }

    fun onViewMoreButtonClicked() {
        // Emits a ViewMorePayload event, then fetches the next comments starting from the
        // inherited startIndex.
        mutableEvents.postValue(ViewMorePayload())
        requestType = RequestType.LOAD_MORE
        performApiCall { postRepo.fetchPostMoreComments(startIndex) }
    }

    override fun openDeepLink(postId: String?, deepLink: String?, commentId: String?) {
        // Calls the base postComment directly, so no curated item is posted on this path. A null
        // commentId becomes an empty string.
        super.postComment(postId, deepLink, commentId.orEmpty())
    }
}
