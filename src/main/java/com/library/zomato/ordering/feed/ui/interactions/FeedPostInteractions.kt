/*
 * Merges the callback interfaces of many feed post view holders into one type, so a single object
 * can serve every snippet kind. A companion factory builds it from a FragmentActivity and a
 * FeedPostViewModel, so callers depend only on this interface.
 */
package com.library.zomato.ordering.feed.ui.interactions

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType11ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType12ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType13ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.PersonCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.ResultCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.LikesViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.HorizontalButtonsViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.HorizontalTagsViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.TruncatedTextViewHolder
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPostViewModel
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction

/**
 * An implementer must provide every method inherited from each listed listener plus the follow
 * callback below, so adding a listener here obliges the implementation to handle it too.
 */
interface FeedPostInteractions :
    BaseSnippetInteractionProvider,
    ResultCardViewHolder.ResultCardListener,
    ImageCollageViewHolder.ImageCollageListener,
    HorizontalButtonsViewHolder.HorizontalButtonsListener,
    LikesViewHolder.LikesListener,
    FeedSnippetType11ViewHolder.FeedSnippetType11Callbacks,
    PersonCardViewHolder.PersonCardListener,
    TruncatedTextViewHolder.TruncatedTextListener,
    ToggleInteraction,
    FeedSnippetType12ViewHolder.FeedSnippetType12Callbacks,
    FeedSnippetType13ViewHolder.FeedSnippetType13Callbacks,
    HorizontalTagsViewHolder.HorizontalTagsListener {

    /**
     * Both arguments are nullable, so implementations must cope with a click that arrives without
     * an id or without toggle state.
     */
    fun onFeedSnippetType3FollowClicked(id: String?, toggleButtonData: ToggleButtonData?)

    companion object {
        // Each call constructs a new implementation, so a caller that needs one shared instance
        // must keep it.
        fun create(fragment: FragmentActivity, communicator: FeedPostViewModel): FeedPostInteractions {
            return FeedPostInteractionsImpl(fragment, communicator)
        }
    }
}
