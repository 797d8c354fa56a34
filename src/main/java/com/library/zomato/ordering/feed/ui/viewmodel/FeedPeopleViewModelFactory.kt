/*
 * Gives the lifecycle framework a feed people view model, built from the people repository,
 * curator, event bus, review observable and network dispatcher this factory holds.
 */
package com.library.zomato.ordering.feed.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedPeopleRepo
import com.library.zomato.ordering.feed.model.action.FeedActionManagerImpl
import com.zomato.commons.events.EventBusContract
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import kotlinx.coroutines.CoroutineDispatcher

class FeedPeopleViewModelFactory(
        val peopleRepo: FeedPeopleRepo,
        val feedDataCurator: FeedDataCurator,
        val eventManager: EventBusContract,
        val reviewUserActionObservable: ReviewObservable,
        val networkCoroutineContext: CoroutineDispatcher
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds a FeedPeopleViewModel. Each call creates a new
     * FeedActionManagerImpl over the same people repo and event bus. The result is cast to T
     * without a check, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FeedPeopleViewModel(peopleRepo,
                    feedDataCurator,
                    eventManager,
                    FeedActionManagerImpl(peopleRepo, eventManager),
                    reviewUserActionObservable,
                    networkCoroutineContext) as T
}
