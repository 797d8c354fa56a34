/*
 * Passes every constructor argument unchanged to FeedInteractionViewModel and declares no members
 * of its own, so all of its behavior comes from that base class; ReviewViewModelFactory builds it
 * with a new FeedActionManagerImpl each time.
 */
package com.application.zomato.reviewv2.viewmodel

import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.model.action.FeedActionManager
import com.library.zomato.ordering.feed.ui.viewmodel.base.FeedInteractionViewModel
import com.zomato.commons.events.EventBusContract
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import kotlinx.coroutines.CoroutineDispatcher

class ReviewViewModel(
    feedDataCurator: FeedDataCurator,
    eventManager: EventBusContract,
    feedActionManager: FeedActionManager,
    reviewUserActionObservable: ReviewObservable,
    networkCoroutineContext: CoroutineDispatcher
) : FeedInteractionViewModel(
    feedDataCurator,
    eventManager,
    feedActionManager,
    reviewUserActionObservable,
    networkCoroutineContext
)
