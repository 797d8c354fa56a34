/*
 * Shows the reviews inside ReviewDisplayFragment. It uses a feed-style base fragment whose own
 * ReviewViewModel is built lazily with a feed repository, the shared event bus, the review
 * observable and the IO dispatcher. Paging is driven through the parent: loadMore asks the
 * parent's LoadMoreCallback for the next page, and each page comes back through the parent's
 * ReviewDisplayViewModel resourceLiveData, which sets hasMore and is passed to handleResults.
 * Pull-to-refresh is switched off, and the header, deep-link and post callbacks do nothing. Action
 * and rating-info clicks are resolved against the host activity only while it is neither finishing
 * nor destroyed.
 */
package com.application.zomato.reviewv2.views

import androidx.lifecycle.ViewModelProvider
import com.application.zomato.newRestaurant.interactions.ActionListener
import com.application.zomato.newRestaurant.viewholders.RestaurantRatingViewHolder
import com.application.zomato.newRestaurant.viewrenderers.RatingHeaderRenderer
import com.application.zomato.newRestaurant.viewrenderers.ResTabsHeaderRenderer
import com.application.zomato.review.display.viewmodel.ReviewDisplayViewModel
import com.application.zomato.reviewv2.viewmodel.ReviewViewModel
import com.application.zomato.reviewv2.viewmodel.ReviewViewModelFactory
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.feed.ui.utils.FeedSpacingConfigProvider
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.review.ReviewListInteractions
import com.library.zomato.ordering.review.ReviewRendererFactory
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.Resource
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import kotlinx.coroutines.Dispatchers

class ReviewListFragment :
    BaseFeedPostFragment<ReviewViewModel>(),
    ActionListener,
    RestaurantRatingViewHolder.RatingInteraction {

    companion object

    interface LoadMoreCallback {
        fun onLoadMore()
    }

    /**
     * Built on first access and scoped to this fragment, so it lives apart from the parent's
     * ReviewDisplayViewModel. Network work runs on Dispatchers.IO.
     */
    override val viewModel: ReviewViewModel by lazy {

        val service = FeedApiService.create()

        val curator = FeedDataCurator.create(0)
        ViewModelProvider(
            this,
            ReviewViewModelFactory(
                repo = FeedRepo.create(service),
                feedDataCurator = curator,
                eventManager = EventBus,
                reviewUserActionObservable = ReviewObservable.getInstance(),
                networkCoroutineContext = Dispatchers.IO
            )
        )[ReviewViewModel::class.java]
    }

    override fun loadPostFromArguments() {
        // Every load that starts from arguments is a normal request; loadMore switches this to
        // LOAD_MORE.
        viewModel.requestType = RequestType.NORMAL
    }

    override val rvAdapter: UniversalAdapter by lazy {
        // The review renderers come first, then the tabs header and rating header renderers, which
        // get this fragment as their listener. The snippet factory then combines them with its own
        // renderers for one adapter.
        val renderers = ReviewRendererFactory.buildRenderers(reviewInteractions)
        renderers.add(ResTabsHeaderRenderer(this))
        renderers.add(RatingHeaderRenderer(this))

        val snippetRenderers = SnippetRendererFactory.createSnippetRenderers(reviewInteractions, renderers)
        UniversalAdapter(snippetRenderers)
    }

    /**
     * The spacing rules are taken from the same adapter that renders the rows.
     */
    override fun createSpacingHelper() = SpacingItemDecoration(FeedSpacingConfigProvider(rvAdapter))

    override fun onActionClicked(actionItemData: ActionItemData?) {
        // Resolves the action against the activity only while it is still alive, so no navigation
        // starts from a closing screen.
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                resolveActionItemWithDefaults(
                    actionItemData,
                    it
                )
            }
        }
    }

    override fun onActionItemClicked(actionItemData: ActionItemData) {
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                resolveActionItemWithDefaults(
                    actionItemData,
                    it
                )
            }
        }
    }

    override fun getSizeType(): Int {
        return 6
    }

    override fun loadMore() {
        // Marks the request as LOAD_MORE before asking the parent for the next page, and shows
        // loading at once. The parent fetches only if more pages exist, and the results arrive
        // through the observer in addObservers.
        viewModel.requestType = RequestType.LOAD_MORE
        getFromParent(LoadMoreCallback::class.java)?.onLoadMore()
        handleResults(Resource.loading())
    }

    override fun isRefreshEnabled(): Boolean {
        // Refresh is not offered, and onPullToRefresh below is empty.
        return false
    }

    override fun addObservers() {
        super.addObservers()

        val parentFragment = parentFragment
        if (parentFragment != null) {
            // Without a factory this lookup returns the instance ReviewDisplayFragment created in
            // its own store. With no parent fragment, no results are observed at all.
            ViewModelProvider(parentFragment)[ReviewDisplayViewModel::class.java]
                .resourceLiveData?.observe(viewLifecycleOwner) {
                    // The second value tells whether more pages follow.
                    viewModel.hasMore = it.second
                    handleResults(it.first)
                }
        }
    }

    override fun onPullToRefresh() {}

    /**
     * Needs an attached activity when it is first used, because requireActivity throws otherwise.
     * It is first touched when rvAdapter is built.
     */
    private val reviewInteractions: ReviewListInteractions by lazy {
        ReviewListInteractions.create(requireActivity(), viewModel)
    }

    override fun onRatingInfoClicked(data: ActionItemData) {
        // Uses the same alive-activity guard as the other action callbacks.
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                resolveActionItemWithDefaults(
                    actionItemData = data,
                    activity = it
                )
            }
        }
    }

    override fun onRatingHeaderClicked() {
    }

    override fun onDeepLinkClicked(link: String) {
    }

    override fun onPostClicked(postKey: String) {}
}
