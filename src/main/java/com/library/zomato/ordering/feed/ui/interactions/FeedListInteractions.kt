/*
 * Gathers the callbacks of the feed's snippet view holders and view pager snippets into one
 * interface, so a single object can be handed to every snippet that reports clicks or toggles. A
 * companion factory builds that object from the hosting activity, the feed list fragment and its
 * view model, and returns it typed only as this interface.
 */
package com.library.zomato.ordering.feed.ui.interactions

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType12ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType13ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.FollowCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.PersonCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.ResultCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.LikesViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.HorizontalButtonsViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.HorizontalTagsViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.TruncatedTextViewHolder
import com.library.zomato.ordering.feed.ui.fragment.FeedListFragment
import com.library.zomato.ordering.feed.ui.viewmodel.FeedListViewModel
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ZViewPagerSnippetType3
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ZViewPagerSnippetType4

/**
 * An implementing class must satisfy every inherited listener at once. Adding a parent interface
 * with abstract members therefore also requires implementing them in FeedListInteractionsImpl,
 * which create returns as this type.
 */
interface FeedListInteractions : BaseSnippetInteractionProvider,
    FollowCardViewHolder.FollowCardListener,
    ResultCardViewHolder.ResultCardListener,
    LikesViewHolder.LikesListener,
    HorizontalButtonsViewHolder.HorizontalButtonsListener,
    ImageCollageViewHolder.ImageCollageListener,
    HorizontalTagsViewHolder.HorizontalTagsListener,
    ImageTextSnippetInteraction,
    ZViewPagerSnippetType3.ViewPagerSnippetType3Interaction,
    ZViewPagerSnippetType4.ViewPagerSnippetType4Interaction,
    PersonCardViewHolder.PersonCardListener,
    TruncatedTextViewHolder.TruncatedTextListener,
    ToggleInteraction,
    FeedSnippetType12ViewHolder.FeedSnippetType12Callbacks,
    FeedSnippetType13ViewHolder.FeedSnippetType13Callbacks {

    /**
     * Both arguments are nullable, so implementations must cope with a follow click that carries
     * no id or no toggle state.
     */
    fun onFeedSnippetType3FollowClicked(id: String?, toggleButtonData: ToggleButtonData?)

    /**
     * Each call to create builds a new FeedListInteractionsImpl and nothing is cached, so two
     * calls give two separate objects.
     */
    companion object {

        // Callers get only the interface type, never FeedListInteractionsImpl. The activity, the
        // fragment and the view model must all be supplied.
        fun create(
            activity: FragmentActivity,
            fragmentCommunicator: FeedListFragment,
            communicator: FeedListViewModel
        ): FeedListInteractions = FeedListInteractionsImpl(
            activity, fragmentCommunicator, communicator
        )
    }
}
