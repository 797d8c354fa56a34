/*
 * Declares the feed's people-snippet callbacks by joining the base snippet interactions, the
 * person card listener and a follow-click handler; the companion factory returns a
 * FeedPeopleInteractionsImpl wired to an activity and a FeedPeopleViewModel.
 */
package com.library.zomato.ordering.feed.ui.interactions

import com.library.zomato.ordering.feed.snippet.viewholder.PersonCardViewHolder
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPeopleViewModel
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.ui.lib.data.button.ToggleButtonData

interface FeedPeopleInteractions : BaseSnippetInteractionProvider, PersonCardViewHolder.PersonCardListener {

    /**
     * Both arguments are nullable, so implementations must handle a missing id or toggle state.
     */
    fun onFeedSnippetType3FollowClicked(id: String?, toggleButtonData: ToggleButtonData?)

    companion object {
        // Builds the default implementation bound to the given host and view model.
        fun create(host: androidx.fragment.app.FragmentActivity, communicator: FeedPeopleViewModel): FeedPeopleInteractions {
            // Each call returns a new instance.
            return FeedPeopleInteractionsImpl(host, communicator)
        }
    }
}
