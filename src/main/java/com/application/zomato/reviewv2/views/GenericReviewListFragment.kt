/*
 * Shows a paged, refreshable list of reviews on top of the feed-post fragment base. The view
 * model, its UserReviewsRepo and the display settings all come from one
 * GenericReviewListFragmentStarter, read from the arguments under "extra" when viewModel is first
 * touched. Row renderers report to reviewInteractions, while the two header renderers report back
 * to this fragment. Failures are routed by request type either to the full-screen overlay or to
 * the load-more footer.
 */
package com.application.zomato.reviewv2.views

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.newRestaurant.interactions.ActionListener
import com.application.zomato.newRestaurant.viewholders.RestaurantRatingViewHolder
import com.application.zomato.newRestaurant.viewrenderers.RatingHeaderRenderer
import com.application.zomato.newRestaurant.viewrenderers.ResTabsHeaderRenderer
import com.application.zomato.reviewv2.repo.UserReviewsRepo
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.feed.ui.utils.FeedSpacingConfigProvider
import com.library.zomato.ordering.feed.ui.viewmodel.FeedListViewModel
import com.library.zomato.ordering.feed.ui.viewmodel.FeedListViewModelFactory
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.review.ReviewListInteractions
import com.library.zomato.ordering.review.ReviewRendererFactory
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import kotlinx.coroutines.Dispatchers

class GenericReviewListFragment:
    BaseFeedPostFragment<FeedListViewModel>(),
    RestaurantRatingViewHolder.RatingInteraction,
ActionListener{

    companion object {}
    /**
     * Stays null until viewModel is first read, and also stays null when the arguments hold no
     * starter. The size type and the empty-data reason then fall back to their defaults.
     */
    private var starter: GenericReviewListFragmentStarter? = null
    override val viewModel: FeedListViewModel by lazy {
        // Because of the safe cast, any other Serializable under "extra" leaves starter null, and
        // null is then what the repo receives.
        arguments?.getSerializable("extra")?.let { it as? GenericReviewListFragmentStarter }?.let { starter = it }
        val repo = UserReviewsRepo(FeedApiService.create(), starter)
        val viewModelFactory = FeedListViewModelFactory(
            repo,
            FeedDataCurator.create(0),
            EventBus,
            ReviewObservable.getInstance(),
            Dispatchers.IO
        )
        // Scoped to this fragment, so a stored FeedListViewModel is reused, and the factory above
        // only runs when none exists yet.
        ViewModelProvider(this, viewModelFactory)[FeedListViewModel::class.java]
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached, so first use must come
     * after attachment.
     */
    private val reviewInteractions: ReviewListInteractions by lazy { ReviewListInteractions.create(requireActivity(), viewModel) }

    override val rvAdapter: UniversalAdapter by lazy {
        // The review renderer list gets both header renderers appended before it is handed to
        // SnippetRendererFactory, with this fragment as their listener.
        UniversalAdapter(SnippetRendererFactory.createSnippetRenderers(reviewInteractions, ReviewRendererFactory.buildRenderers(reviewInteractions).apply {
            add(ResTabsHeaderRenderer(this@GenericReviewListFragment))
            add(RatingHeaderRenderer(this@GenericReviewListFragment))
        }))
    }

    override fun loadMore() {
        viewModel.loadMoreData()
    }

    override fun loadPostFromArguments() {
        // Only a non-null starter overrides the view model's empty-data reason, and the starter's
        // default reason is "3". Initial data is fetched either way.
        val reason = starter?.emptyDataErrorString
        if (reason != null) {
            viewModel.emptyDataErrorTypeString = reason
        }
        viewModel.fetchInitialData()
    }

    /**
     * Being offline wins over any reason and gives type 0. When connected, an empty or null reason
     * gives type 1. Reason "3" gives type 4 or 6 depending on the legacy session check. Any other
     * reason, such as "x", gives type -1 with "x" as the title.
     */
    override fun buildNoContentData(reason: String?): NoContentViewState {
        val data = NoContentViewState()
        if (!NetworkUtils.isNetworkConnected()) {
            data.type = 0
        } else if(TextUtils.isEmpty(reason)) {
            data.type = 1
        } else {
            when(reason) {
                "3" -> {
                    data.type = if (SpannableTextUtils.isLegacySessionActive()) 4 else 6
                    data.drawableRes = NoContentViewResources.searchIcon
                    data.title = reason ?: ""
                }

                else -> {
                    data.type = -1
                    data.drawableRes = NoContentViewResources.searchIcon
                    data.title = reason ?: ""
                }
            }
        }
        return data
    }

    /**
     * Falls back to 1 only when there is no starter; a starter without an explicit value supplies
     * 5.
     */
    override fun getSizeType(): Int = starter?.overlayDefaultSizeType ?: 1

    override fun createSpacingHelper(): SpacingItemDecoration {
        return SpacingItemDecoration(FeedSpacingConfigProvider(rvAdapter))
    }

    override fun showError(reason: String?) {
        // When overlay is null, the overlay branches do nothing, and request types not listed here
        // are ignored.
        when (viewModel.requestType) {
            RequestType.NORMAL -> {
                overlay?.item = overlay?.data?.apply {
                    overlayType = 1
                    sizeType = this@GenericReviewListFragment.getSizeType()
                    noContentViewData = buildNoContentData(reason)
                    // Only reason "3" gets a retry listener, which reruns loadPostFromArguments
                    // and so fetches the initial data again.
                    ncvRefreshClickListener = if(reason == "3") RefreshClickListener {
                        loadPostFromArguments()
                    } else null
                }
            }
            RequestType.LOAD_MORE -> {
                rvAdapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
            }
            RequestType.PULL_TO_REFRESH -> {
                // Pull to refresh stops the spinner first, then shows the same error overlay but
                // without a retry listener.
                hideRefreshing()
                overlay?.item = overlay?.data?.apply {
                    overlayType = 1
                    sizeType = this@GenericReviewListFragment.getSizeType()
                    noContentViewData = buildNoContentData(reason)
                }
            }
            else -> {

            }
        }
    }

    override fun onRatingInfoClicked(data: ActionItemData) {
        // Skips the action when there is no activity or it is finishing or destroyed;
        // onActionItemClicked and onActionClicked use the same guard.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            resolveActionItemWithDefaults(data, it)
        }
    }

    override fun onRatingHeaderClicked() {
        
    }

    override fun onPullToRefresh() {
        viewModel.onPullToRefresh()
    }

    override fun onActionItemClicked(actionItem: ActionItemData) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { resolveActionItemWithDefaults(actionItem, it) }
    }

    override fun onDeepLinkClicked(uri: String) {
    }

    override fun onPostClicked(postKey: String) {}

    override fun onActionClicked(item: ActionItemData?) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { resolveActionItemWithDefaults(item, it) }
    }

}
