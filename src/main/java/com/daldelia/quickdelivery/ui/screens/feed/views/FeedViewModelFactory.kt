/*
 * Supplies a new FeedViewModel on each get call, built from a fresh FeedRepository, an interaction
 * provider tagged with the FEED source, and the FeedFragment given at construction.
 */
package com.daldelia.quickdelivery.ui.screens.feed.views

import androidx.core.util.Supplier
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.daldelia.quickdelivery.ui.screens.feed.FeedRepository
import com.daldelia.quickdelivery.ui.screens.feed.FeedViewModel

class FeedViewModelFactory(private val feedFragment: FeedFragment) : Supplier<FeedViewModel> {
    /**
     * Nothing is cached, so two calls return two separate view models.
     */
    override fun get() =
        FeedViewModel(
            FeedRepository(),
            CalvizoSnippetInteractionProvider(CalvizoInteractionSources.FEED),
            feedFragment
        )
}
