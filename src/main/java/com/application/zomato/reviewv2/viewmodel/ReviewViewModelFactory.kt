/*
 * Builds ReviewViewModel instances for ViewModelProvider from dependencies that live as long as
 * the factory. Each create call wraps the shared repo and event bus in a fresh
 * FeedActionManagerImpl, so the action manager and the view model share the same eventManager.
 */
package com.application.zomato.reviewv2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import com.library.zomato.ordering.feed.model.action.FeedActionManagerImpl
import com.zomato.commons.events.EventBusContract
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import kotlinx.coroutines.CoroutineDispatcher

class ReviewViewModelFactory(
    private val repo: FeedRepo,
    private val feedDataCurator: FeedDataCurator,
    private val eventManager: EventBusContract,
    private val reviewUserActionObservable: ReviewObservable,
    private val networkCoroutineContext: CoroutineDispatcher
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never consulted, so any requested class yields a ReviewViewModel, and the cast
     * to T is unchecked.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReviewViewModel(feedDataCurator, eventManager,
            FeedActionManagerImpl(repo, eventManager),
            reviewUserActionObservable, networkCoroutineContext) as T
    }
}
