/*
 * Hosts a swipe-refreshable single-column list with a full-screen overlay, and turns a view
 * model's Resource results into list, overlay and load-more states. onViewCreated finds the views,
 * adds decorations, observers, the overlay and the refresh and load-more listeners, then calls
 * loadPostFromArguments. Subclasses supply the adapter, view model, spacing and load methods.
 * handleResults routes LOADING to showLoading and ERROR to showError, and on SUCCESS it replaces
 * or appends items. All three choose their branch from viewModel.requestType, so the view model
 * must set it before posting.
 */
package com.library.zomato.ordering.feed.ui.fragment.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.application.zomato.R
import com.application.zomato.reviewv2.views.GenericReviewListFragment
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseApiViewModel
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.OverlayItemProvider
import com.zomato.commons.common.PullToRefreshAudioHelperImpl
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CurvedLineDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.scrollRecyclerBy
import com.zomato.ui.lib.data.interfaces.TopLevelNavigable
import unnamed.ViewBuilderUtils

/**
 * rvAdapter, viewModel and createSpacingHelper must be ready by onViewCreated, which reads all
 * three.
 */
abstract class BaseApiFragment<ApiVM : BaseApiViewModel> : BaseFragment(), TopLevelNavigable, LifecycleObserver {

    /**
     * Assigned in onViewCreated; hideRefreshing called before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedHomeSwipeRefreshLayout: SwipeRefreshLayout
    lateinit var feedRv: ZTouchInterceptRecyclerView

    /**
     * Null until onViewCreated, and stays null if the layout has no overlay view; every use goes
     * through ?. so it is then skipped.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Read and cleared by hideRefreshing; the sound plays only while this is true.
     */
    var pullToRefreshActive = false

    /**
     * Registered as a lifecycle observer in onCreateView.
     */
    val pullToRefreshAudioHelper = PullToRefreshAudioHelperImpl()

    /**
     * With no network the type is 0. When connected, a null or empty message gives type 1, and any
     * other message gives type -1 with the empty icon and the message as title; for example, "No
     * reviews" online gives type -1 titled "No reviews".
     */
    open fun buildNoContentData(message: String?): NoContentViewState =
        NoContentViewState().apply {
            if (NetworkUtils.isNetworkConnected()) {
                if (TextUtils.isEmpty(message)) {
                    type = 1
                } else {
                    type = -1
                    drawableRes = NoContentViewResources.emptyIcon
                    title = message ?: ""
                }
            } else {
                type = 0
            }
        }

    abstract val rvAdapter: UniversalAdapter

    abstract fun createSpacingHelper(): SpacingItemDecoration

    abstract val viewModel: ApiVM

    /**
     * Called once per view from onViewCreated; overrides must call super, or results are never
     * shown. Observing with viewLifecycleOwner stops delivery once the view is destroyed.
     */
    open fun addObservers() {
        viewModel.resultsLiveData.observe(viewLifecycleOwner) { results ->
            handleResults(results)
        }
    }

    fun handleResults(results: Resource<out List<UniversalRvData>>) {
        when (results.status) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS result must carry data; the !! throws otherwise.
                val data = results.data!!
                // The overlay goes to type 0 and load-more to FINISHED before the items change,
                // whatever the request type.
                overlay?.setOverlayType(0)
                rvAdapter.updateLoadMoreState(
                    UniversalAdapter.LoadMoreRequestState.FINISHED
                )
                when (viewModel.requestType) {
                    RequestType.NORMAL -> {
                        rvAdapter.replaceItems(data)
                    }

                    RequestType.PULL_TO_REFRESH -> {
                        hideRefreshing()
                        rvAdapter.replaceItems(data)
                    }

                    // Load-more keeps the existing rows; for example, 10 rows plus a page of 5
                    // gives 15.
                    RequestType.LOAD_MORE -> {
                        rvAdapter.appendAll(data)
                    }

                    else -> Unit
                }
            }

            Resource.Status.ERROR -> {
                showError(results.message)
            }

            Resource.Status.LOADING -> {
                showLoading()
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * NORMAL and PULL_TO_REFRESH both change the overlay's current data in place to type 1 with
     * no-content data and set it back; pull-to-refresh also stops the spinner. A load-more error
     * leaves the list as it is and only marks the footer ERROR.
     */
    open fun showError(message: String?) {
        when (viewModel.requestType) {
            RequestType.NORMAL -> {
                overlay?.apply {
                    // If the overlay has no data, null is passed to setItem.
                    setItem(data?.apply {
                        overlayType = 1
                        sizeType = this@BaseApiFragment.getSizeType()
                        noContentViewData = buildNoContentData(message)
                    })
                }
            }

            RequestType.PULL_TO_REFRESH -> {
                hideRefreshing()
                overlay?.apply {
                    setItem(data?.apply {
                        overlayType = 1
                        sizeType = this@BaseApiFragment.getSizeType()
                        noContentViewData = buildNoContentData(message)
                    })
                }
            }

            RequestType.LOAD_MORE -> {
                rvAdapter.updateLoadMoreState(
                    UniversalAdapter.LoadMoreRequestState.ERROR
                )
            }

            else -> Unit
        }
    }

    open fun showLoading() {
        when (viewModel.requestType) {
            // Type 3 matches the overlay data built in onViewCreated.
            RequestType.NORMAL -> {
                hideRefreshing()
                overlay?.setOverlayType(3)
            }

            RequestType.PULL_TO_REFRESH -> {
                // Pull-to-refresh sets the same overlay type 0 used on success.
                overlay?.setOverlayType(0)
            }

            RequestType.LOAD_MORE -> {
                hideRefreshing()
                rvAdapter.updateLoadMoreState(
                    UniversalAdapter.LoadMoreRequestState.STARTED
                )
            }

            else -> Unit
        }
    }

    /**
     * Used for the overlay both in onViewCreated and in showError.
     */
    open fun getSizeType(): Int = 1

    abstract fun loadMore()

    abstract fun loadPostFromArguments()

    /**
     * False only for GenericReviewListFragment instances; read once in onViewCreated.
     */
    open fun isRefreshEnabled(): Boolean = this !is GenericReviewListFragment

    abstract fun onPullToRefresh()

    /**
     * This returns true, and scrolls, only when the first visible position of a GridLayoutManager is above 0. Any other
     * layout manager counts as 0 and returns false.
     */
    final override fun goToTopLevel(): Boolean =
        (feedRv.getLayoutManager() as? GridLayoutManager).let { gridLayoutManager ->
            if ((gridLayoutManager?.findFirstVisibleItemPosition() ?: 0) > 0) {
                scrollRecyclerBy(0, feedRv)
                true
            } else {
                false
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedHomeSwipeRefreshLayout = view.findViewById(R.id.feedHomeSwipeRefreshLayout)
        feedRv = view.findViewById(R.id.feedRv)
        feedRv.apply {
            // Span count 1 gives a single column, and using a GridLayoutManager lets
            // goToTopLevel's cast succeed.
            setLayoutManager(GridLayoutManager(context, 1))
            adapter = rvAdapter
            addItemDecoration(createSpacingHelper())
            addItemDecoration(
                CurvedLineDecoration(
                    ResourceHelper.getDimensionPixelSize(R.dimen.padding_bigger),
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                )
            )
        }
        // Runs after the adapter is attached, so results always have a list to update.
        addObservers()
        overlay = this.view?.findViewById(R.id.feedHomeNitroOverlay)
        overlay?.apply {
            // The overlay starts in type 3, the same as a NORMAL load, with the home shimmer
            // layout.
            val overlayData = ViewBuilderUtils.createOverlayData(3).apply {
                sizeType = this@BaseApiFragment.getSizeType()
                shimmerLayoutID = R.layout.shimmer_home_order
            }
            setItem(overlayData)
            // A click on the overlay repeats the first load.
            setOverlayClickInterface { loadPostFromArguments() }
        }
        feedHomeSwipeRefreshLayout.setOnRefreshListener { onPullToRefresh() }
        feedHomeSwipeRefreshLayout.setEnabled(isRefreshEnabled())
        rvAdapter.setLoadMoreListener(LoadMoreItemProvider())
        // Called last, once the overlay, observers and listeners are all in place.
        loadPostFromArguments()
    }

    /**
     * Inner, so viewModel.hasMore is read again each time the adapter asks whether load-more is
     * enabled.
     */
    inner class LoadMoreItemProvider : OverlayItemProvider() {
        override fun isLoadMoreEnabled(): Boolean = viewModel.hasMore

        override fun onLoadMoreRequested(data: Any?) {
            loadMore()
        }
    }

    /**
     * Always stops the spinner; the sound plays once per active pull, because the flag is cleared
     * right after.
     */
    fun hideRefreshing() {
        if (pullToRefreshActive) {
            pullToRefreshAudioHelper.playRefreshSound()
            pullToRefreshActive = false
        }
        feedHomeSwipeRefreshLayout.setRefreshing(false)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Adds the audio helper to the fragment's lifecycle before the view is inflated.
        lifecycle.addObserver(pullToRefreshAudioHelper)
        // The layout must contain feedHomeSwipeRefreshLayout and feedRv for the lateinit
        // assignments in onViewCreated.
        return inflater.inflate(R.layout.fragment_feed_home, container, false)
    }
}
