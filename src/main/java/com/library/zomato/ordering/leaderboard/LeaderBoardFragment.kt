/*
 * Shows a paginated leaderboard screen. When the view is inflated, the fragment shows a shimmer
 * overlay, builds a 12-span grid RecyclerView backed by a UniversalAdapter, and asks LeaderBoardVM
 * for the first page. Each emission of the view model's data LiveData stops the refresh spinner
 * and either replaces or appends the list items. When the list holds no sticky bottom snippet, it
 * also binds the pinned user header from the response's bottom-stuck header entry.
 * Swipe-to-refresh, load-more, and reward-claim events from the EventBus all reach the view model
 * through loadLeaderBoardData or loadMoreLeaderBoardData. The EventBus subscription made in
 * onViewInflated is removed in onDestroyView, so the two calls must stay paired.
 */
package com.library.zomato.ordering.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.MultiCaseCheckedChangeListener
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.application.zomato.newRestaurant.view.ScrollOffsetListener
import com.library.zomato.ordering.databinding.FragmentLeaderboardBinding
import com.library.zomato.ordering.home.HomeLoadMoreViewHolder
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.leaderboard.OrderSDKEvent.SDKEventType
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.CommonUtils2
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.recyclerview.OverlayItemProvider
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import kotlin.math.sqrt

class LeaderBoardFragment : LazyStubFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): LeaderBoardFragment = LeaderBoardFragment()
    }

    var alpha: Float = 1f
    var startTranslationY: Float = 0f
    var endTranslationY: Float = 0f
    /**
     * Stays null until onViewInflated casts viewBinding. Every access uses a safe call, so code
     * that runs before then, or after the view is gone, silently does nothing.
     */
    var binding: FragmentLeaderboardBinding? = null
    /**
     * Assigned in onViewInflated after the data observer is registered. The observer reads this
     * field at emission time, not at registration time.
     */
    var adapter: UniversalAdapter? = null
    var scrollOffset: Float = 0f

    /**
     * Inner class, so it reads the fragment's current viewModel and adapter. The adapter uses
     * hasMore and the prefetch count to decide when to ask for the next page.
     */
    inner class LoadMorePaginator : OverlayItemProvider() {

        override fun isLoadMoreEnabled(): Boolean {
            return viewModel.hasMore
        }

        override fun getPageSize(): Int {
            return viewModel.loadMorePrefetchCount
        }

        override fun onLoadMoreRequested(payload: Any?) {
            // Marks the adapter's load-more state as started before the view model begins
            // fetching, so the footer reflects the pending request.
            adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
            viewModel.loadMoreLeaderBoardData()
        }

        override fun createLoadMoreRenderer(context: Context): LoadMoreViewHolder {
            return HomeLoadMoreViewHolder(context, this)
        }
    }

    /**
     * Created on first access. That access must come after the fragment is attached, because
     * requireActivity throws otherwise. Scoping the provider to this fragment keeps one
     * LeaderBoardVM for the fragment's lifetime.
     */
    val viewModel: LeaderBoardVM by lazy {
        ViewModelProvider(this, LeaderBoardVMFactory(LeaderBoardInteractionProvider(requireActivity())))[LeaderBoardVM::class.java]
    }

    /**
     * Handles only LEADERBOARD_CLAIM_REWARD_CTA; every other event type falls into the empty
     * branch.
     */
    private val eventListener = object: OrderSDKEventListener() {
        override fun onEventReceived(event: OrderSDKEvent) {
            when(event.eventType) {
                OrderSDKEvent.SDKEventType.LEADERBOARD_CLAIM_REWARD_CTA -> {
                    // Uses a safe cast, so a missing or differently typed object2 ends handling
                    // without a call.
                    val data = event.object2 as? LeaderboardRewardCTAProviderData
                    data ?: return
                    performApiCallAction(data.actionItemInfo)
                }
                else -> {}
            }
        }
    }

    /**
     * The cast is unchecked, so an actionData that is not ApiCallActionData throws a
     * ClassCastException here. Both success and failure end in refreshData, which reloads the
     * first page.
     */
    fun performApiCallAction(actionItemData: ActionItemData) {
        val callbackEvent = actionItemData.actionData as ApiCallActionData
        ApiCallHelper.callApiWithDefaults(callbackEvent, object : ResponseCallback<Any> {
            override fun onFailure(error: Throwable?) {
                val message = ResourceHelper.getString(R.string.error_generic)
                val fragment = this@LeaderBoardFragment
                // Only toast while the fragment is attached to a live activity
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                }
                // Reloads even after a failure, so the list shows the server's current state
                // rather than an assumed one.
                refreshData()
            }

            override fun onSuccess(response: Any) {
                refreshData()
            }

        }, true)
    }

    /**
     * Puts the view model back into INITIAL request mode before loading, the same sequence the
     * swipe-to-refresh listener uses.
     */
    fun refreshData() {
        viewModel.requestType = RequestType.INITIAL
        viewModel.loadLeaderBoardData("")
    }

    /**
     * The overlay configuration is applied only when the binding's overlay is a NitroOverlay. The
     * background color and visibility are set in either case.
     */
    fun showShimmer() {
        val nitroOverlayData = UniversalOverlayData()
        val colorOverlay = ResourceHelper.getColor(R.color.sushi_white)
        nitroOverlayData.backgroundColor = colorOverlay
        nitroOverlayData.sizeType = 5
        nitroOverlayData.overlayType = 3
        nitroOverlayData.shimmerLayoutID = R.layout.shimmer_leaderboard

        val nitroOverlay = binding?.overlay
        if(nitroOverlay is NitroOverlay) {
            nitroOverlay.setItem(nitroOverlayData)
        }
        binding?.overlay?.setBackgroundColor(colorOverlay)
        binding?.overlay?.visibility = View.VISIBLE
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_leaderboard
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = viewBinding as FragmentLeaderboardBinding?
        showShimmer()
        val observeDataHandler = ObserveDataHandler(this)
        // Forwards every raw Resource from _dataLD to ObserveDataHandler, separately from the
        // parsed data observer below.
        viewModel._dataLD.observe(viewLifecycleOwner) { observeDataHandler(it as Resource<out Any>) }
        viewModel.data.observe(viewLifecycleOwner) {
                result ->
            binding?.swipeRefreshLayout?.isRefreshing = false
            // Any load that is not a pagination call jumps the list back to the top before the new
            // items arrive.
            if(!viewModel.isPaginationApiCall) {
                binding?.rvLeaderBoard?.layoutManager?.scrollToPosition(0)
            }
            viewModel.isPaginationApiCall = false
            result ?: return@observe
            // Finds the first item whose view type is a bottom-sticker snippet. For example, if
            // item 7 has type _60, the loop stops at index 7 and the header block below is
            // skipped. Only whether an index was found is used.
            var bottomComponentToStick : Int? = null
            val adapter: UniversalAdapter? = this@LeaderBoardFragment.adapter
            if (adapter != null) {
                for (i in 0 until adapter.itemCount) {
                    when (adapter.getItemViewType(i)) {
                        SnippetRenderer.RENDERER_TYPE_LEADERBOARD_BOTTOM_STICKER_SNIPPET_60,
                        SnippetRenderer.RENDERER_TYPE_LEADERBOARD_BOTTOM_STICKER_SNIPPET_64 -> {
                            bottomComponentToStick = i
                            break
                        }
                    }
                }
            }
            // With no sticker snippet in the list, the fragment binds the header and posts
            // LEADERBOARD_HEADER_VISIBLE while holding CommonUtils2.lockObject. It then runs
            // LeaderBoardLayoutRunnable synchronously on this thread.
            bottomComponentToStick ?: kotlin.run {
                // Picks the first header entry that sticks at the bottom. If there is none, null
                // is passed and bindUserHeader hides the sections that check for null.
                bindUserHeader(result.responseHeader?.firstOrNull { it?.stickAt == HeaderData.StickPoints.STICK_AT_BOTTOM })
                synchronized(CommonUtils2.lockObject) {
                    EventBus.post(OrderSDKEvent(eventType = SDKEventType.LEADERBOARD_HEADER_VISIBLE))
                }
                LeaderBoardLayoutRunnable(this).run()
            }

            // Clears focus inside the RecyclerView before its items are replaced or appended.
            binding?.rvLeaderBoard?.focusedChild?.clearFocus()
            if (adapter != null) {
                if (!viewModel.isPaginationApiCall) {
                    UniversalAdapterLayoutManagerHelper(binding?.rvLeaderBoard?.layoutManager).updatePositionsAndNotifyDataSetChanged(adapter, result.snippetResponseData)
                    binding?.rvLeaderBoard?.layoutManager?.scrollToPosition(0)
                } else {
                    // Appends the page. A null snippet list is treated as empty.
                    adapter.appendAll(result.snippetResponseData ?: mutableListOf())
                }
            }
        }
        // The renderers are created with the view model, so snippet interactions can reach it.
        adapter = UniversalAdapter(
            SnippetRendererFactory.createSnippetRenderers(viewModel))
        adapter?.setLoadMoreListener(LoadMorePaginator())
        adapter?.setFooterListener(LeaderBoardPaginationHelper(this))
        binding?.rvLeaderBoard?.apply {
            // Lays out a grid of 12 spans, with span sizes taken from ItemProvider.
            // recycleChildrenOnDetach returns child views to the pool when the RecyclerView
            // detaches.
            layoutManager = SpanLayoutConfigGridLayoutManager(context, 12,
                itemLookup = ItemProvider(this@LeaderBoardFragment)).apply {
                recycleChildrenOnDetach = true
            }
            setHasFixedSize(true)
            // Gives this list its own view pool instead of sharing one.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            adapter = this@LeaderBoardFragment.adapter
            addItemDecoration(
                GradientDividerDecoration(
                    SnippetColorProvider(this@LeaderBoardFragment, this)
                )
            )
        }
        binding?.toolbarLayout?.addOnOffsetChangedListener(ScrollOffsetListener(this, 4))
        // Starts the first load only after the adapter, layout manager, and observers are all in
        // place.
        viewModel.loadLeaderBoardData("")
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.requestType = RequestType.INITIAL
            viewModel.loadLeaderBoardData("")
        }
        // The subscription is keyed by CommonUtils2, the same key used to unsubscribe in
        // onDestroyView.
        EventBus.subscribe(CommonUtils2, eventListener)
    }

    /**
     * Accepts null. Every binding then receives null data, and each section whose visibility
     * depends on a field is hidden: top container (title), right image, user image, user tag,
     * checkbox row, and tooltip.
     */
    fun bindUserHeader(item: LBBottomHeaderData?) {
        binding?.llUserInfo?.llTopContainer?.tvInfoTitle?.bindTextDataWithDefaults(
            ZTextData.Companion.create(46, item?.container1?.title))
        binding?.llUserInfo?.llTopContainer?.tvInfoSubtitle?.bindTextDataWithDefaults(
            ZTextData.Companion.create(44, item?.container1?.subtitle))
        binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.visibility = if (item?.container1?.title != null) View.VISIBLE else View.GONE
        binding?.llUserInfo?.llTopContainer?.ivRight?.loadZImage(
            zImageData = ZImageData.create(
                imageData = item?.container1?.rightImage
            ),
        )
        binding?.llUserInfo?.llTopContainer?.ivRight?.visibility = if (item?.container1?.rightImage != null) View.VISIBLE else View.GONE
        // Posts the runnable so it runs after the next layout pass of the top container, when the
        // new text has been measured.
        binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.post(LeaderBoardLayoutRunnable(this))
        binding?.llUserInfo?.llTopContainer?.separator1?.setSeparatorConfig(item?.container1?.bottomSeparator)
        binding?.llUserInfo?.ivUser?.loadZImage(
            zImageData = ZImageData.create(
                imageData = item?.container2?.leftImage
            ),
            circularImage = true
        )
        binding?.llUserInfo?.ivUser?.visibility = if (item?.container2?.leftImage != null) View.VISIBLE else View.GONE
        binding?.llUserInfo?.ivUserTag?.bindTextDataWithDefaults(
            ZTextData.Companion.create(28, item?.container2?.topLeftTag?.tagText))
        binding?.llUserInfo?.ivUserTag?.visibility = if (item?.container2?.topLeftTag != null) View.VISIBLE else View.GONE
        binding?.llUserInfo?.ivUserTag?.post(com.google.firebase.firestore.util.h(this, 4, item))
        binding?.llUserInfo?.tvUserTitle?.bindTextDataWithDefaults(
            ZTextData.Companion.create(36, item?.container2?.title))
        binding?.llUserInfo?.tvUserSubtitle?.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(14, item?.container2?.subtitle,
                textColorRes = R.color.sushi_grey_900, maxLines = 2))
        binding?.llUserInfo?.rightTag?.bindTextDataWithDefaults(
            ZTextData.Companion.create(46, item?.container2?.subtitle1))
        binding?.llUserInfo?.llBottomContainer?.separator3?.setSeparatorConfig(item?.container2?.bottomSeparator)
        binding?.llUserInfo?.llBottomContainer?.cbShowMe?.setCheckBoxData(
            ZCheckboxData.createFromCheckBoxData(item?.container3?.checkBoxdata))
        binding?.llUserInfo?.llBottomContainer?.tvShowMe?.text = item?.container3?.title?.text
        binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.visibility =
            if (item?.container3?.checkBoxdata != null) View.VISIBLE else View.GONE
        binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.post(com.google.firebase.firestore.local.n(this, 15))

        binding?.llUserInfo?.llBottomContainer?.tvShowMe?.setOnClickListener(ClickDispatcher(item, 25, this))

        binding?.llUserInfo?.llBottomContainer?.cbShowMe?.setOnCheckedChangeListener(
            MultiCaseCheckedChangeListener(item, 2, this))
        // The item-level bgColor takes precedence over container2's. If both are null, the header
        // background is left untouched. If the color cannot be resolved, it falls back to
        // transparent.
        val bgColor = item?.bgColor ?: item?.container2?.bgColor
        bgColor?.let {
            ViewUtils.setStrokedBackground(
                binding?.llUserInfo?.llUserHeader ?: return@let,
                view?.context?.resolveColorData(
                    colorData = bgColor
                ) ?: ResourceHelper.getColor(R.color.color_transparent),
                ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
                ResourceHelper.getColor(R.color.sushi_grey_200),
                ResourceHelper.getDimension(R.dimen.sushi_spacing_pico).toInt(),
            )
        }

        // The tooltip is built only when bubbleData is present. Both triangles are made visible
        // before they are styled.
        item?.bubbleData?.let { bubbleData ->
            binding?.llToolTip?.apply {
                parentTooltip?.let { popupLayout ->
                    triangleViewAbove?.visibility = View.VISIBLE
                    triangleViewBelow?.visibility = View.VISIBLE
                    binding?.llToolTip?.bottomContainerText?.setMarkdownTextDataWithDefaults(
                        ZTextData.Companion.create(12, bubbleData.title, maxLines = 2))
                    // If the bubble's colors or border width are missing, the fill falls back to
                    // yellow-200, the border to yellow-700, and the width to dimen_point_five.
                    ViewUtils.setStrokedBackground(
                        binding?.llToolTip?.bottomContainer ?: return@let,
                        popupLayout.context?.resolveColorData(
                            colorData = bubbleData.bgColor
                        ) ?: ResourceHelper.getColor(R.color.sushi_yellow_200),
                        ResourceHelper.getDimension(R.dimen.sushi_spacing_micro),
                        context?.resolveColorData(
                            colorData = bubbleData.border?.colors?.firstOrNull()
                        ) ?: ResourceHelper.getColor(R.color.sushi_yellow_700),
                        bubbleData.border?.width?.getDensityPixels() ?:
                        ResourceHelper.getDimensionPixelSize(R.dimen.dimen_point_five),
                    )

                    // The lower triangle is offset downward by the micro spacing. The upper
                    // triangle's offset below is derived from this value.
                    binding?.llToolTip?.triangleViewBelow?.translationY =
                        ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)
                    // Shift the upper triangle by the border's diagonal so the border stays visible
                    binding?.llToolTip?.triangleViewBelow?.let { triangleBelow ->
                        val belowTranslationY = triangleBelow.translationY
                        // For example, a 2px border with a 4px lower offset gives 2 × 1.414 + 4 ≈
                        // 6.83px for the upper triangle.
                        val borderWidth = bubbleData.border?.width?.getDensityPixels()?.toFloat()
                            ?: ResourceHelper.getDimension(R.dimen.dimen_point_five)
                        binding?.llToolTip?.triangleViewAbove?.translationY =
                            (borderWidth * sqrt(2.0f)) + belowTranslationY
                    }

                    // The lower triangle takes the border color and the upper triangle takes the
                    // bubble fill. With the upper one offset, the lower triangle's edge appears as
                    // the outline.
                    bubbleData.border?.colors?.firstOrNull()?.let { borderColor ->
                        binding?.llToolTip?.triangleViewBelow?.setBackgroundColor(context?.resolveColorData(colorData = borderColor)
                            ?: ResourceHelper.getColor(R.color.sushi_yellow_200))
                    }

                    bubbleData.bgColor?.let { bubbleBgColor ->
                        binding?.llToolTip?.triangleViewAbove?.setBackgroundColor(context?.resolveColorData(colorData = bubbleBgColor)
                            ?: ResourceHelper.getColor(R.color.sushi_yellow_700))
                    }
                    // Registers a GlobalLayoutListener on the tooltip's view tree so the fragment
                    // can react once the tooltip has been laid out.
                    popupLayout.viewTreeObserver?.addOnGlobalLayoutListener(
                        GlobalLayoutListener(
                            this@LeaderBoardFragment, 0
                        )
                    )
                }
            }
        }
        // Set outside the bubbleData block, so the tooltip is hidden whenever a header arrives
        // without bubble data.
        binding?.llToolTip?.parentTooltip?.visibility = if (item?.bubbleData != null) View.VISIBLE else View.GONE
    }

    /**
     * Removes the listener registered in onViewInflated, so reward-claim events no longer reach a
     * fragment whose view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.unsubscribe(CommonUtils2, eventListener)
    }
}
