package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantHeaderBinding
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.application.zomato.newRestaurant.obp.ResOBPRecyclerviewWrapper
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.application.zomato.newRestaurant.tabs.RestaurantPagerAdapter
import com.application.zomato.newRestaurant.tabs.TabsPagerAdapter
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl.ResMenuInteraction
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.ScrollToReviewsData
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.tabs.customtablayout.TabItemData
import com.zomato.ui.android.utils.NullInTabsRestaurant
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.utils.NudgeInfoData

open class ResMenuCartActivity :
    MenuCartActivity(),
    RestaurantActions,
    ActionItemListener,
    TabItemData.TabFragmentPagerAdapter,
    ReviewDisplayFragment.FilterProvider,
    RestaurantPagerAdapter.TabBundleProvider,
    ReviewSearchCallback,
    GenericBottomSheet.GenericBottomSheetListener,
    BottomSheetInteractionListener,
    ResMenuInteraction,
    NavigationActionSheet.RestaurantInteractionProvider,
    MenuTabFragment.ToolbarProvider,
    TabSnippetInteraction {
    var initModel2: ResMenuInitModel? = null
    var viewModel: ResMenuViewModel? = null
    var scrollToReviewsData: ScrollToReviewsData? = null
    var adapter: UniversalAdapter? = null
    var animatorSet: AnimatorSet? = null

    companion object {
        @JvmField
        var sourceAerobarKey: String = "isSourceAerobar"
    }

    var tabs: TabsPagerAdapter? = null
    var menuViewModelImpl: RestaurantCuratedViewModel? = null
    var obpFragment: ObpBaseFragment? = null
    var restaurantFragment: RestaurantFragment? = null
    var bgVideoView: MediaSnippetType1VideoView? = null
    var videoView: MediaSnippetType1VideoView? = null
    var binding: RestaurantHeaderBinding? = null
    /**
     * Defaults to TAB_ICON until a rating-driven selection changes it.
     */
    var reviewInteractionSource: ReviewInteractionSource =
        ReviewInteractionSource.TAB_ICON
    var appBarState: AppBarStateChangeListener.State =
        AppBarStateChangeListener.State.IDLE
    /**
     * Reading either listener before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appBarListener: AppBarOffsetListener
    lateinit var appBarOffsetListener: AppBarOffsetListener2

    fun pauseBgVideo() {
        val bgMedia = viewModel?.pageHeader?.value?.bgMedia
        val isMediaTypeVideo = "video" == bgMedia?.type

        if (!isMediaTypeVideo) return

        if (bgVideoView?.visibility == View.VISIBLE) {
            // An unknown player state counts as not playing, so pausePlayback is skipped.
            val isVideoPlaying = bgVideoView?.videoVM?.playerHelper?.isPlaying() ?: false
            if (isVideoPlaying) {
                bgVideoView?.videoVM?.pausePlayback()
            }
        }
    }

    override fun onRefresh() {
        refreshPage()
    }

    override fun getCheckoutBarView(): View? = findViewById<FrameLayout>(R.id.frame_menu_res_review_container)

    // Turns off child and padding clipping on the view and all of its parents
    open fun disableClipOnParents(v: View) {
        // A detached view is left unchanged. The climb stops at the first parent that is not a
        // View, so the topmost ViewGroup still gets both flags cleared.
        if (v.parent == null) {
            return
        }
        if (v is ViewGroup) {
            v.clipChildren = false
            v.clipToPadding = false
        }
        if (v.parent is View) {
            disableClipOnParents(v.parent as View)
        }
    }

    override fun setSelectedTab(visibility: Int) {
        if (visibility == View.GONE) {
            // Slide the bottom container down by its own height
            binding?.bottomContainer?.height?.toFloat()?.let { containerHeight ->
                binding?.bottomContainer?.animate()?.translationY(containerHeight)?.start()
            }
        } else {
            // Reset the bottom container position
            binding?.bottomContainer?.animate()?.translationY(0f)?.start()
        }
    }

    fun handleTopVideoVisibility() {
        val topVideoData = viewModel?.pageHeader?.value?.topVideoData
        val isMediaTypeVideo = "video" == topVideoData?.media?.type

        if (!isMediaTypeVideo) return

        val isVideoPlaying =
            videoView?.visibility == View.VISIBLE &&
                (videoView?.videoVM?.playerHelper?.isPlaying() ?: false)

        if (isVideoPlaying) {
            // The running header animation is cancelled before the icon fades out, so the two
            // animations do not compete over the same views.
            animatorSet?.cancel()
            binding?.topVideoIcon?.let {
                ViewAnimations.FACTORY.fadeOut(it).start()
            }
            // The arrow turns 180 degrees to match the paused state.
            binding?.expandArrow?.animate()?.rotation(180f)?.start()
            videoView?.videoVM?.pausePlayback()
        }
    }

    override fun hideProgress() {
        obpFragment?.let {
            val reviewTab = binding?.tabLayout?.getTabAt(getItemPosition(it))
            // The source is set before select() so it is already in place when the tab selection
            // is handled. With no review tab, getTabAt receives -2 and returns null, and nothing
            // is selected.
            reviewInteractionSource = ReviewInteractionSource.RATING_ICON
            reviewTab?.select()
        }
    }

    override fun showLoading() {
        binding?.appBarLayout?.setExpanded(false, true)
    }

    override fun onActionItemHandled(actionItemData: ActionItemData) {
        // Check if the action is for searching restaurants
        if (actionItemData.actionData is OpenSearchResultBottomsheetData) {
            // With no init model, the event is logged with an empty resId.
            val resId = initModel2?.resId?.toString() ?: ""
            val builder = CustomEventMetric.builder()
            builder.eventName = "O2MenuOutletSwitcherTapped"
            builder.eventData = resId
            JumboLogger.logEvent(builder.build())
        }

        // Handle the click action
        handleClickAction(actionItemData)
    }

    override fun getItemId2(position: Int): Long {
        val tabId =
            tabs
                ?.tabList
                ?.let { getItemAt(position, it) }
                ?.id

        // The id is the hash of the tab's string id, so it stays the same if the tab moves
        // position. It is 0 when no tab resolves for the position.
        return tabId?.hashCode()?.toLong() ?: 0L
    }

    /**
     * isAssignableFrom also matches supertypes of RestaurantRepository, so a request for Any
     * returns the repository rather than reaching super.get.
     */
    override fun <T : Any> get(clazz: Class<T>): T? {
        val baseViewModel =
            when {
                // Return RestaurantRepository if the key indicates it
                clazz.isAssignableFrom(RestaurantRepository::class.java) -> viewModel?.repo
                // Otherwise, use the super method
                else -> super.get(clazz)
            }
        return baseViewModel as T?
    }

    override fun handleClickAction(actionItemData: ActionItemData?) {
        if (actionItemData != null) {
            onActionItemLaunched(actionItemData)
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every null entry in the list logs its own exception, and the loop carries on, so two
        // null tabs produce two reports.
        tabs?.tabList?.forEach { tab ->
            if (tab == null) {
                CrashReporter.logException(
                    NullInTabsRestaurant(
                        "Restaurant with resId ${initModel2?.resId?.toString()}is null",
                    ),
                )
            }
        }

        // Each known fragment type maps to the index of its tab id: info, menu or review. A
        // missing id, or any other object, yields -2 (PagerAdapter.POSITION_NONE), so -1 is never
        // returned.
        val fragmentPosition =
            when {
                `object` is RestaurantFragment -> {
                    val position =
                        tabs
                            ?.tabList
                            ?.indexOfFirst { it?.id == "info" }
                            ?: -1 // Ensure it returns -1 instead of null if the condition fails
                    if (position == -1) -2 else position
                }

                `object` is MenuFragment -> {
                    val position =
                        tabs
                            ?.tabList
                            ?.indexOfFirst { it?.id == "menu" }
                            ?: -1
                    if (position == -1) -2 else position
                }

                `object` is ObpBaseFragment -> {
                    val position =
                        tabs
                            ?.tabList
                            ?.indexOfFirst { it?.id == "review" }
                            ?: -1
                    if (position == -1) -2 else position
                }

                else -> {
                    -2
                }
            }
        return fragmentPosition
    }

    fun playTopVideoIfExpanded() {
        val bgMedia = viewModel?.pageHeader?.value?.bgMedia
        val isMediaTypeVideo = "video" == bgMedia?.type

        if (!isMediaTypeVideo) return

        val isVideoVisible = bgVideoView?.visibility == View.VISIBLE

        // Resumes only while the app bar is fully expanded and the view is visible.
        if (isVideoVisible && appBarState == AppBarStateChangeListener.State.EXPANDED) {
            // An unknown player state counts as playing, so nothing is resumed without a player
            // helper.
            val isVideoPlaying =
                bgVideoView?.videoVM?.playerHelper?.isPlaying() ?: true
            if (!isVideoPlaying) {
                bgVideoView?.videoVM?.resumePlayback()
            }
        }
    }

    override fun getTabBundle(tabId: String): Bundle {
        // Falls back to a bundle holding only res_id, which is 0 when initModel2 is null.
        val bundle =
            intent.extras?.getBundle(ObpBaseFragment.SUPPORT_BUNDLE_KEY) ?: Bundle().apply {
                putInt(
                    "res_id",
                    initModel2?.resId ?: 0,
                )
            }
        return Bundle().apply {
            putString(ObpBaseFragment.TAB_ID_KEY, tabId)
            putBundle(ObpBaseFragment.SUPPORT_BUNDLE_KEY, bundle)
            // Each tab gets its own empty wrapper list.
            putSerializable(
                ObpBaseFragment.RECYCLER_VIEW_WRAPPER_KEY,
                ResOBPRecyclerviewWrapper(ArrayList()),
            )
        }
    }

    fun playLottieAnimation() {
        val mediaData = viewModel?.pageHeader?.value?.bgMedia?.mediaData as? AnimationData
        if (mediaData != null && mediaData.shouldPlayLottie()) {
            binding?.headerLottie?.n()
        }
    }

    override fun onActionItemClick(actionItemData: ActionItemData) {
        handleClickAction(actionItemData)
    }

    override fun showButtons(
        buttonData: ButtonData?,
        items: List<*>,
    ) {
        adapter?.setItems(items, true)
        binding?.buttonsRecyclerView?.requestLayout()
        val isReviewPage =
            viewModel?.selectedTabId?.equals("review", ignoreCase = true) == true

        // The button row and bottom button appear only on the review tab, matched
        // case-insensitively.
        if (isReviewPage) {
            binding?.buttonsRecyclerView?.visibility = View.VISIBLE

            buttonData?.let { button ->
                binding?.bottomButton?.setButtonData(
                    button,
                    R.dimen.dimen_0,
                )

                // Update visibility of associated views
                binding?.buttonSeparator?.visibility = binding?.bottomButton?.visibility ?: View.GONE

                binding?.bottomButton?.setOnClickListener {
                    handleClickAction(button.clickAction)
                }
            }
        }
        // The shimmer is hidden on every tab, including when no buttons are shown.
        findViewById<ShimmerView?>(R.id.shimmerLayout)?.visibility = View.GONE
    }

    override fun showNudge(
        anchorView: View,
        nudgeInfoData: NudgeInfoData,
    ) {
        // The tooltip is posted 200 ms later on the anchor's message queue.
        anchorView.postDelayed({ showNudgeTooltip(nudgeInfoData, anchorView) }, 200L)
    }

    override fun getCuratedViewModel(): RestaurantCuratedViewModel? = menuViewModelImpl

    override fun getInitialFilterKeys(): List<String>? = scrollToReviewsData?.postKeys

    override fun getToolbar(): Toolbar? = binding?.toolbar

    override fun getItem(position: Int): Fragment {
        val tabId = tabs?.tabList?.let { getItemAt(position, it) }?.id
        return when (tabId) {
            "menu" -> getMenuFragment()
            "info" -> {
                restaurantFragment = RestaurantFragment()
                if (menuViewModelImpl == null) {
                    menuViewModelImpl = createPresenter()
                }
                // A fresh fragment is built on every call and replaces the stored reference. The
                // presenter is created only once, so the info and review tabs share the same
                // RestaurantCuratedViewModel.
                restaurantFragment?.bindViewModel(menuViewModelImpl!!)
                // The non-null assertion holds because the fragment was assigned two lines above.
                restaurantFragment!!
            }

            "review" -> {
                obpFragment =
                    ObpBaseFragment().apply {
                        arguments = getTabBundle(TabEnum.TAB_TYPE_REVIEW.id)
                    }
                if (menuViewModelImpl == null) {
                    menuViewModelImpl = createPresenter()
                }
                obpFragment?.bindViewModel(menuViewModelImpl!!)
                obpFragment!!
            }

            else -> Fragment()
        }
    }
}
