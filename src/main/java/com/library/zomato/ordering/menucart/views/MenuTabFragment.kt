/*
 * Shows one menu tab as a RecyclerView list and keeps a set of sticky views above it in step with
 * the scroll. onViewCreated binds every view first, because the lateinit fields must be set before
 * the sticky callback or scroll code reads them. It then builds a per-tab view model from the
 * host's MenuCartViewContract, builds the adapter from the cart helper's item list, and wires the
 * decorations, scroll listeners and LiveData observers. As the list scrolls, the
 * StickyHeadContainer reports which adapter item sits at the top, and stickyHeadCallback shows the
 * matching sticky view: search bar, pills, tab snippet or category header. Cart events from the
 * EventBus and the view model are applied to rows, including rows nested inside horizontal lists
 * and carousels. Visibility and lifecycle callbacks are passed on to a shared
 * HomeBaseAnimController.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.ordering.home.HomeBaseAnimController
import com.library.zomato.ordering.home.animation.ExpandCollapseViewUtil
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.helpers.MenuSmoothScroller
import com.library.zomato.ordering.menucart.recommendation.RecommendedItemScroller
import com.library.zomato.ordering.menucart.recommendation.RecommendedScrollListener
import com.library.zomato.ordering.menucart.rv.MenuSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.rv.RvItemSpacingDecoration
import com.library.zomato.ordering.menucart.rv.StickyHeaderDecoration
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemSocialAnimationPayload
import com.library.zomato.ordering.menucart.rv.data.SuperHitMenuItemCarouselData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuExpandableHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.library.zomato.ordering.utils.CartUpdateEvent
import com.library.zomato.ordering.utils.CustomisationSheetClosedEvent
import com.library.zomato.ordering.utils.CustomisationSheetOpenedEvent
import androidx.lifecycle.lifecycleScope
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.TypeStickyHeader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import androidx.core.view.doOnLayout
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.getColorResolved
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.atomiclib.utils.setupBlurWithRootView
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.interfaces.AnimController
import com.zomato.ui.lib.data.interfaces.ThresholdRange as AnimScrollCallback
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabScrollPayload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.SnippetViewCacheHelper
import com.zomato.ui.lib.utils.CachedViewBinder
import eightbitlab.com.blurview.BlurView
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Serves as the AnimController for visibility tracking, as a bottom-sheet listener with no
 * behaviour of its own, and as the RecommendedScrollListener that RecommendedItemScroller reaches
 * through the WeakReference set in onViewCreated.
 */
class MenuTabFragment :
    BaseFragment(),
    AnimController,
    BottomSheetInteractionListener,
    RecommendedScrollListener {

    companion object {

        /**
         * Method which shows the social on-boarding animation
         *
         * @param menuTabFragment: MenuTabFragment instance
         * @param pos: Position of the item
         */
        @JvmStatic
        fun showSocialOnBoardingAnimation(
            menuTabFragment: MenuTabFragment,
            pos: Int
        ) {
            // get the item at the position
            val menuItem = menuTabFragment.universalAdapter?.getItem(pos) as? MenuItemData

            // if the animation is already shown or the flag is set to false, then return
            if (menuTabFragment.socialAnimationPosition != RecyclerView.NO_POSITION ||
                (menuItem != null && !menuItem.toShowSocialOnBoardingAnimation)
            ) {
                // The method only goes on when no position has been recorded yet and the item is
                // either not a MenuItemData or already has its flag set. For example, with
                // socialAnimationPosition at 5, any later call stops here, so only one item per
                // fragment ever takes the animation.
                return
            }

            // The item reads the animation before the menu-level field is cleared below, so the
            // item takes the value first. If the row is not a MenuItemData, nothing is stored, but
            // the notify and position update below still run.
            menuItem?.socialOnBoardingAnimation = menuTabFragment.viewModel?.fetchSocialOnBoardingAnimation()

            // set the flag to true so that the animation is shown on rebind
            menuItem?.toShowSocialOnBoardingAnimation = true

            // clear the menu level animation once an item has taken it
            if (menuTabFragment.viewModel?.fetchSocialOnBoardingAnimation() != null) {
                // This runs only when the fetch just returned something, so a null animation
                // leaves menuInfo untouched.
                menuTabFragment.viewModel?.menuRepository?.curatorModel?.menuInfo?.socialOnBoardingAnimation =
                    null
            }

            // notify the item changed with payload to show the animation
            menuTabFragment.universalAdapter?.notifyItemChanged(pos, MenuItemSocialAnimationPayload())

            // set the position and flag
            menuTabFragment.socialAnimationPosition = pos
            // This is set together with socialAnimationPosition. The position alone is what blocks
            // a second run at the guard above.
            menuTabFragment.isSocialAnimationShown = true
        }

        /**
         * Fills whichever sticky header style the menu config selects: the blurred category pill
         * when shouldShowStickyCategoryHeaderV2 is true, or else the reused
         * MenuExpandableHeaderViewHolder. Both branches then show the separator and pass the
         * header's highlightId to the view model.
         */
        @JvmStatic
        fun MenuTabFragment.bindStickyHeader(item: MenuHeaderData) {

            // bind the sticky view holder with the item
            if (shouldShowStickyCategoryHeader()) {
                // An empty or null title hides the whole pill, even though the text shown below
                // comes from item.name rather than item.title.
                if (item.title.isNullOrEmpty()) {
                    categoryHeaderBlur?.visibility = View.GONE
                    categoryHeader?.visibility = View.GONE
                    categoryHeaderText?.visibility = View.GONE
                    categoryHeaderCount?.visibility = View.GONE
                } else {
                    categoryHeaderBlur?.visibility = View.VISIBLE
                    categoryHeader?.visibility = View.VISIBLE
                    categoryHeaderText?.visibility = View.VISIBLE
                    categoryHeaderCount?.visibility = View.VISIBLE
                }

                // This caps the label at half the screen width, so on a 1080 px wide screen the
                // name wraps or cuts off at 540 px.
                categoryHeaderText?.maxWidth = getScreenWidth() / 2
                categoryHeaderText?.text = item.name
                // A null itemCount is read as 0 before it is turned into the count text.
                categoryHeaderCount?.text = BaseExpandableHeaderData.getNoOfItemsText(item.itemCount ?: 0)
            } else {
                // as this is not a transitional header, adjust the color according to the config
                stickyViewHolder?.let { viewHolder ->
                    // Handle Stroke Color
                    context?.let {
                        // The separator colour changes only when the config colour resolves;
                        // otherwise the previous colour stays.
                        getColorResolved(it, item.sectionHeaderColorConfig?.separatorColor)?.let { color ->
                            stickyHeaderSeparator.setSeparatorColor(color)
                        }
                    }

                    // The name and the count text are joined with no separator added here, and the
                    // result goes into the single title view.
                    val titlePlusOptional =
                        item.name + BaseExpandableHeaderData.getNoOfItemsText(item.itemCount ?: 0)
                    // This can be null. Each colour lookup below then gets null and leaves the
                    // view's current colour unchanged.
                    val sectionHeaderColorConfig = item.sectionHeaderColorConfig

                    viewHolder.getTitleView()?.apply {
                        // setTextOrHide hides the title view when the combined text is empty.
                        setTextOrHide(this, titlePlusOptional)
                        getColorResolved(context, sectionHeaderColorConfig?.titleTextColor)?.let {
                            setTextColor(it)
                        }
                        setTextViewType(43)
                    }

                    // The sticky copy shows only the title, so the link, both subtitles and the
                    // prefix icon are hidden on every bind, whatever the row had.
                    viewHolder.getLinkButton()?.visibility = View.GONE
                    viewHolder.getSubtitle2View()?.visibility = View.GONE
                    viewHolder.getPrefixIcon()?.visibility = View.GONE
                    viewHolder.getSubtitleView()?.visibility = View.GONE

                    // The holder view is shown again here because the search, pill and snippet
                    // branches of stickyHeadCallback set it to GONE.
                    viewHolder.itemView.visibility = View.VISIBLE

                    stickyViewHolder?.itemView?.background = ResourceHelper.getDrawable(R.color.sushi_white)
                }
            }

            // show the separator
            stickyHeaderSeparator.visibility = View.VISIBLE

            // This runs for both header styles, on every sticky position change that lands on a
            // header.
            viewModel?.showCouponError(item.highlightId)
        }
    }

    /**
     * Every visibility and lifecycle override at the end of the class forwards to this object.
     */
    val visibilityTracker = HomeBaseAnimController()
    var universalAdapter: UniversalAdapter? = null
    var viewModel: MenuTabFragmentViewModelImpl? = null
    var menuCartUiHelper: MenuSmoothScroller? = null
    var initModel: InitModel? = null
    /**
     * Applied at setup as the recycled-view pool limit for each adapter view type.
     */
    val maxCachedViewsPerType = 20
    /**
     * Evaluated once, when the fragment object is constructed.
     */
    val pageSideSpacing: Int? = context?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    var pendingScrollPosition: Int? = null
    var isFilterVisible: Boolean = false
    var isSearchBarPinned: Boolean = false
    /**
     * These three EventBus listeners are subscribed at the end of onViewCreated and unsubscribed
     * in onDestroyView and onDetach. They are fields so that the same instances are passed to both
     * calls.
     */
    val onCartUpdateListener = MenuTabObserver(this, 0)
    val onUpdateItemListener = MenuTabFragmentObserver(this, 0)
    val onEventListener = MenuTabObserver2(this, 0)
    var menuListener: MenuFragment.MenuFragmentCommunicator? = null
    var stickyViewHolder: MenuExpandableHeaderViewHolder? = null
    var stickyDecoration: StickyHeaderDecoration? = null
    /**
     * Passed to MenuSmoothScroller. Its pending callbacks are dropped in onDestroy.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var stickyHeaderHelper: TypeStickyHeader? = null
    var recommendationHolder: RecommendedItemScroller = RecommendedItemScroller()
    var lastPosition: Int = -1
    /**
     * -1 equals RecyclerView.NO_POSITION, which the social animation guard compares against. It
     * holds the adapter position of the one item that took the animation.
     */
    var socialAnimationPosition: Int = -1
    var isSocialAnimationShown: Boolean = false
    var filterAnimationDelay: Int = 1000
    val scrollSpeedMultiplier: Double = 2.75
    var pageBackgroundColorRes: Int = R.color.sushi_white
    /**
     * Each slide in animateStickyViewsOnScroll moves the views by this many pixels. At 0, the
     * animations run but nothing moves.
     */
    var scrollAnimDistance: Int = 0
    // Adapter positions of the first menu item and of the first menu header or item, set when the list renders
    var firstMenuItemPosition: Int = -1
    /**
     * Stays null until the list renders.
     */
    var firstMenuContentPosition: Int? = null
    /**
     * This and the lateinit views below are assigned at the top of onViewCreated. Reading them
     * before that throws.
     */
    lateinit var stickyHeaderSeparator: ZSeparator
    lateinit var recyclerView: ZTouchInterceptRecyclerView
    lateinit var stickyHeaderContainer: StickyHeadContainer
    lateinit var searchFilterView: ConstraintLayout
    lateinit var stickyTabSnippetType5: BaseTabSnippetView
    lateinit var stickyHeader: View
    var rootLayout: FrameLayout? = null
    var horizontalPillView: HorizontalPillView? = null
    var categoryHeaderBlur: BlurView? = null
    var categoryHeader: LinearLayout? = null
    var categoryHeaderText: ZTextView? = null
    var categoryHeaderCount: ZTextView? = null
    /**
     * Null or 0 until the tab snippet has been measured. After the first positive value it is not
     * measured again.
     */
    var stickyTopOffset: Int? = null

    /** Read from the name: an offset applies once the sticky top header has a measured, nonzero height. */
    fun shouldApplyOffset(): Boolean = (stickyTopOffset ?: 0) > 0
    /**
     * Built over stickyHeaderContainer in onViewCreated and driven by headerScrollListener with
     * each scroll's dy.
     */
    var expandCollapseUtil: ExpandCollapseViewUtil? = null
    var isTabSnippetVisible: Boolean = false
    var isHeaderAnimating: Boolean = false
    /**
     * While the first visible position is below this limit, the category header counts as visible
     * for expandCollapseUtil.
     */
    val categoryPositionLimit = 10
    /**
     * true means the sticky views sit at rest and may slide out on the next downward scroll; false
     * means they have slid out and wait for an upward scroll.
     */
    var isHeaderCollapsed: Boolean = true
    /**
     * Null before the first slide, and read as 0, so the first qualifying scroll always passes the
     * time gate.
     */
    var lastFilterAnimationTime: Long? = null
    /**
     * Each slide lasts this long, and the gate between slides is twice this, 400 ms by default.
     */
    var animationDuration: Long = 200L
    /**
     * A slide needs a scrollDelta above this value, so 3 blocks it and 4 allows it.
     */
    var minScrollDelta: Int = 3
    var scrollDirectionThreshold: Int = 1
    /**
     * animateStickyViewsOnScroll resets this after each step from its disableNextAnimation
     * argument. While false, neither slide direction runs.
     */
    var shouldAnimateStickyViews: Boolean = true

    /**
     * Filled by SnippetViewCacheHelper.cacheCustomViews when view caching is on, and handed back
     * to releaseCachedViews in onDestroyView. The lazy delegate creates the list on first use.
     */
    val cachedViewsList: List<Pair<Int, CachedViewBinder<*>>> by lazy {
        ArrayList<Pair<Int, CachedViewBinder<*>>>()
    }

    /**
     * Set on stickyHeaderContainer by setupStickyHeader(true) and cleared by
     * setupStickyHeader(false). It decides which sticky view represents the item currently pinned
     * at the top.
     */
    val stickyHeadCallback: StickyHeadContainer.DataCallback = object : StickyHeadContainer.DataCallback {
        override fun onStickyPositionChanged(position: Int) {

            // Data at the pinned adapter position. A type not matched below leaves every sticky
            // view as it was.
            val data = universalAdapter?.getItem(position)

            // The first matching branch wins. MenuExpandableHeaderData is accepted by
            // bindStickyHeader, which takes MenuHeaderData, so it is a subtype, and its branch
            // must stay above the base type's branch.
            when (data) {
                is MenuExpandableHeaderData -> {
                    bindStickyHeader(data)
                }
                is MenuHeaderData -> {
                    bindStickyHeader(data)
                }
                is MenuFilterSearchData -> {
                    // The search and filter bar takes the sticky slot, so the header holder, its
                    // separator and the category pill are all hidden.
                    searchFilterView.visibility = View.VISIBLE
                    stickyHeaderSeparator.visibility = View.GONE
                    stickyViewHolder?.itemView?.visibility = View.GONE
                    categoryHeaderBlur?.visibility = View.GONE
                    categoryHeader?.visibility = View.GONE
                    categoryHeaderText?.visibility = View.GONE
                    categoryHeaderCount?.visibility = View.GONE
                }
                is HorizontalPillRvData -> {
                    // The same as the search branch, except that the pill view is shown.
                    // searchFilterView is not hidden here.
                    horizontalPillView?.visibility = View.VISIBLE
                    stickyHeaderSeparator.visibility = View.GONE
                    stickyViewHolder?.itemView?.visibility = View.GONE
                    categoryHeaderBlur?.visibility = View.GONE
                    categoryHeader?.visibility = View.GONE
                    categoryHeaderText?.visibility = View.GONE
                    categoryHeaderCount?.visibility = View.GONE
                }
                is TabSnippetType5Data -> {
                    stickyTabSnippetType5.visibility = View.VISIBLE
                    stickyTabSnippetType5.setData(data)
                    // Measurement is posted because measuredHeight is only valid after the snippet
                    // has been laid out with its new data. For example, a 120 px snippet sets
                    // stickyTopOffset to 120, after which shouldApplyOffset returns true and this
                    // block is skipped.
                    if (stickyTopOffset == null || stickyTopOffset == 0) {
                        stickyTabSnippetType5.post {
                            stickyTopOffset = stickyTabSnippetType5.measuredHeight
                        }
                    }
                    // Only the pill and search views are hidden for the snippet. The header holder
                    // and the separator keep their current visibility.
                    horizontalPillView?.visibility = View.GONE
                    searchFilterView.visibility = View.GONE
                }
            }
        }

        override fun onStickyVisibilityChanged(isSticky: Boolean) {
            // When content becomes pinned, the sticky views are painted to match whether the
            // search bar sits at or above the toolbar's bottom edge.
            if (isSticky) {
                // When the search bar has reached the header, the sticky strips are painted white.
                // Otherwise they take the page background, and the container gets a small
                // elevation.
                if (isSearchBarAboveHeader()) {
                    searchFilterView.setBackgroundColor(
                        ResourceHelper.getColor(R.color.sushi_white)
                    )
                    horizontalPillView?.run {
                        stickyRecyclerContainer.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
                    }
                    // The first child of the tab snippet is painted too, so the snippet's own
                    // content does not show a different background under the white container.
                    if (stickyTabSnippetType5.childCount > 0) {
                        stickyTabSnippetType5.getChildAt(0)?.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
                    }
                    stickyTabSnippetType5.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
                } else {
                    searchFilterView.setBackgroundColor(
                        ResourceHelper.getColor(pageBackgroundColorRes)
                    )
                    horizontalPillView?.run {
                        // The pill strip uses the page background colour from the menu colour
                        // config, with an indigo resource as the fallback when that colour is
                        // missing or does not resolve.
                        val pageBgColor = viewModel?.getMenuColorConfigLiveData()?.value?.pageBgColor
                        val color = getColorResolved(ResourceHelper.getContext(), pageBgColor)
                            ?: ResourceHelper.getColor(R.color.sushi_indigo_050)
                        stickyRecyclerContainer.setBackgroundColor(color)
                    }
                    stickyHeaderContainer.elevation =
                        ResourceHelper.getDimension(R.dimen.sushi_spacing_femto)
                }
            } else {
                // On unpinning, every TabSnippetType5Data row is re-bound with a TabScrollPayload
                // carrying its stored scrollX. This happens only when the snippet LiveData already
                // holds a value.
                universalAdapter?.items?.let { items ->
                    viewModel?.getSnippetLiveData()?.value?.let {
                        items.forEachIndexed { index, uiData ->
                            if (uiData is TabSnippetType5Data) {
                                universalAdapter?.notifyItemChanged(index, TabScrollPayload(uiData.scrollX))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells expandCollapseUtil the scroll delta and whether the top part of the list, where the
     * category header lives, is still on screen.
     */
    val headerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val firstVisiblePosition =
                (recyclerView.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: -1
            // For example, first position 4 gives true and 12 gives false. Without a
            // GridLayoutManager the position is -1, which also counts as visible.
            val isCategoryHeaderVisible = firstVisiblePosition < categoryPositionLimit
            expandCollapseUtil?.onScroll(dy, isCategoryHeaderVisible)
        }
    }

    // swaps itself for the header scroll listener once scrolling has settled
    val scrollIdleListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Dragging and settling states leave this listener in place. Only an idle state makes
            // it remove itself and attach headerScrollListener.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this)
                recyclerView.addOnScrollListener(headerScrollListener)
            }
        }
    }

    /**
     * Passed in the fragment arguments under "INIT_MODEL" and read in onViewCreated. It is
     * Serializable because Bundle.getSerializable is used to read it back.
     */
    class InitModel(
        val menuTabId: String,
        val disableStickyDecoration: Boolean = false,
        val disableRvNestedScroll: Boolean = false,
        val menuTabRvPaddingLayoutConfigData: LayoutConfigData? = null,
        val menuTabRvClipPadding: Boolean? = null
    ) : Serializable

    /**
     * When the host activity implements this interface, its toolbar gives the header bottom edge
     * for isSearchBarAboveHeader.
     */
    interface ToolbarProvider {
        fun getToolbar(): Toolbar
    }

    /**
     * Runs the action for every visible view holder that shows a menu item.
     */
    fun forEachVisibleItemViewHolder(action: (Int, MenuItemViewHolder, View) -> Unit) {
        // This cast throws if the layout manager is not a LinearLayoutManager. GridLayoutManager
        // extends LinearLayoutManager, so grid managers pass.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // With no visible items both bounds are -1, so the loop runs once with -1.
        // findViewHolderForAdapterPosition returns null for -1, and the action is skipped.
        for (position in firstVisiblePosition..lastVisiblePosition) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            val itemView = viewHolder?.itemView
            if (viewHolder != null && itemView != null && viewHolder is MenuItemViewHolder) {
                action(position, viewHolder, itemView)
            }
        }
    }

    /**
     * translationYBy is relative, so each call adds to the current offset. With scrollAnimDistance
     * 48 and direction -1, the view moves up another 48 px. A null view is ignored.
     */
    fun animateTranslation(direction: Int, view: View?) {
        view?.animate()
            ?.translationYBy((direction * scrollAnimDistance).toFloat())
            ?.setDuration(animationDuration)
            ?.start()
    }

    /**
     * Compares the on-screen top of whichever view acts as the search bar with the toolbar's
     * bottom edge. It returns false only when both are known and the search bar is strictly lower.
     */
    fun isSearchBarAboveHeader(): Boolean {
        // Android fills these arrays as [x, y], so index 1 read below is the screen y coordinate.
        val searchBarLocation = IntArray(2)
        val headerLocation = IntArray(2)
        val searchBarY: Int?
        if (viewModel?.getSearchBarData()?.value != null) {
            (parentFragment as? MenuFragment)?.let { menuFragment ->
                val searchBar = if (menuFragment.viewBinding != null) menuFragment.binding.searchBar else null
                // When the parent MenuFragment has no binding, the array stays [0, 0]. The y below
                // then becomes 0 minus dimen_12, which is negative and counts as above the header.
                searchBar?.getLocationOnScreen(searchBarLocation)
            }
            // The search bar's top is moved up by dimen_12 before the comparison, so it counts as
            // reached that many pixels early.
            searchBarY = getItemAt(1, searchBarLocation.toList())?.let {
                it - ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12)
            }
        } else if (viewModel?.getUniversalRvDataLiveData()?.value is HorizontalPillRvData) {
            // the horizontal pill view is the sticky search bar here
            horizontalPillView?.getLocationOnScreen(searchBarLocation)
            // The horizontal pill view stands in for the search bar here, and its raw top is used
            // with no adjustment.
            searchBarY = getItemAt(1, searchBarLocation.toList())
        } else {
            searchFilterView.getLocationOnScreen(searchBarLocation)
            searchBarY = getItemAt(1, searchBarLocation.toList())
        }
        // Without a ToolbarProvider host, headerBottom is null and the method returns true.
        val toolbar = (activity as? ToolbarProvider)?.getToolbar()
        toolbar?.getLocationOnScreen(headerLocation)
        // For example, a toolbar at y = 100 with height 56 gives a bottom edge of 156. A search
        // bar at y = 200 returns false, and one at 150 returns true.
        val headerBottom = getItemAt(1, headerLocation.toList())?.let { it + (toolbar?.height ?: 0) }

        return !(headerBottom != null && searchBarY != null && searchBarY > headerBottom)
    }

    /**
     * Called once in setup, with true only while search is active. When enabled with the V2
     * category header, no holder is built, because bindStickyHeader then uses the blurred pill
     * views instead.
     */
    fun setupStickyHeader(isEnabled: Boolean) {
        if (isEnabled) {
            if (shouldShowStickyCategoryHeader()) {
                stickyViewHolder = null
            } else {
                // This wraps the sticky_header view, so the pinned header is drawn by the same
                // holder type as list headers and shares the view model for clicks.
                stickyViewHolder = MenuExpandableHeaderViewHolder(stickyHeader, viewModel)
                // set padding to the sticky header
                stickyViewHolder?.itemView?.setPaddingFromDimens(
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_macro
                )

                // set elevation to the sticky header
                stickyViewHolder?.itemView?.elevation =
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_pico)
            }

            // set the visibility of the sticky header as gone
            stickyHeader.visibility = View.GONE

            // set the visibility of the separator as gone
            stickyHeaderSeparator.visibility = View.GONE

            stickyHeaderContainer.setDataCallback(stickyHeadCallback)
        } else {
            // Disabling drops the holder and the callback, so the container stops driving any
            // sticky view from this fragment.
            stickyViewHolder = null
            stickyHeader.visibility = View.GONE
            stickyHeaderSeparator.visibility = View.GONE
            stickyHeaderContainer.setDataCallback(null)
        }
    }

    fun shouldShowStickyCategoryHeader(): Boolean {
        // Any null along the chain, or a false flag, gives false and selects the holder-based
        // header.
        return viewModel?.menuRepository?.menuInfo?.menuConfig?.shouldShowStickyCategoryHeaderV2 == true
    }

    /**
     * Slides the sticky views out while scrolling down and back in while scrolling up.
     */
    fun animateStickyViewsOnScroll(dy: Int, scrollDelta: Int, disableNextAnimation: Boolean) {
        if (FirebaseRemoteConfig.getInstance().getBoolean("enable_menu_filter_animation") && dy != 0) {
            val currentTimeMillis = System.currentTimeMillis()
            // For example, with the 200 ms default, a step 350 ms after the last one is ignored,
            // and one 450 ms later with scrollDelta 5 is accepted.
            if (currentTimeMillis - (lastFilterAnimationTime ?: 0L) > 2 * animationDuration && scrollDelta > minScrollDelta) {
                // The time is stored for every accepted step, even one where neither branch below
                // runs, so such a step still starts a new 400 ms wait.
                lastFilterAnimationTime = currentTimeMillis
                // Scrolling down slides the sticky views up by scrollAnimDistance and gives the
                // container elevation. The flag then records that the views are out.
                if (dy > 0 && isHeaderCollapsed && shouldAnimateStickyViews) {
                    animateTranslation(-1, horizontalPillView)
                    animateTranslation(-1, stickyHeaderSeparator)
                    animateTranslation(-1, categoryHeaderBlur)
                    animateTranslation(-1, stickyViewHolder?.itemView)
                    stickyHeaderContainer.elevation = ResourceHelper.getDimension(R.dimen.sushi_spacing_femto)
                    isHeaderCollapsed = false
                } else if (dy < 0 && !isHeaderCollapsed && shouldAnimateStickyViews) {
                    animateTranslation(1, horizontalPillView)
                    animateTranslation(1, stickyHeaderSeparator)
                    animateTranslation(1, categoryHeaderBlur)
                    // The header holder slides back by the same distance as the others, but it
                    // also runs SwitchActionRunnable(this, 9) when its animation ends.
                    stickyViewHolder?.itemView?.animate()
                        ?.translationYBy(scrollAnimDistance.toFloat())
                        ?.setDuration(animationDuration)
                        ?.withEndAction(SwitchActionRunnable(this, 9))
                        ?.start()
                    isHeaderCollapsed = true
                }
                // Stored after each accepted step. With disableNextAnimation true, the next
                // accepted step cannot slide in either direction, and that step then sets the flag
                // again.
                shouldAnimateStickyViews = !disableNextAnimation
            }
        }
    }

    // Clears the pending cart event before a recommended scroll starts, as the search sheet does.
    override fun onPreScroll() {
        (viewModel?.clearCartEvent as? SingleEventLiveData<Void>)?.setValue(null)
    }

    /**
     * Applies one cart payload to one top-level row at a given adapter position. A row that passes
     * neither helper check is left alone.
     */
    fun updateItemAtPosition(data: UniversalRvData?, payload: Any?, position: Int) {
        // Removal is checked first. An item that qualifies for both removal and update is only
        // removed.
        // The helper's isItemUnchanged is its removal check, as MenuSearchFragment uses it.
        if (data == null) return
        if (viewModel?.cartHelper?.isItemUnchanged(data, payload) == true) {
            universalAdapter?.removeAt(position)
        } else if (viewModel?.cartHelper?.shouldUpdateItem(data, payload) == true) {
            MenuCartUIHelper.notifyItemPayloadChanged(universalAdapter, payload, data, position)
        }
    }

    /**
     * Applies one payload across the whole list. Nested rows inside HorizontalRvData and
     * SuperHitMenuItemCarouselData are notified through their parent's index, and all other rows
     * go through updateItemAtPosition.
     */
    fun updateNestedItems(payload: Any?) {
        // A snapshot is walked from the end, so a removal does not shift the indices still to come.
        universalAdapter?.items?.toList()?.withIndex()?.reversed()?.forEach { (index, data) ->
            when (data) {
                is HorizontalRvData -> {
                    // Nested rows are never removed here. They are only notified, and the helper
                    // gets the nested index, the flag true and the parent's adapter index.
                    data.horizontalListItems?.forEachIndexed { nestedIndex, nestedItem ->
                        if (viewModel?.cartHelper?.shouldUpdateItem(nestedItem, payload) == true) {
                            MenuCartUIHelper.notifyItemPayloadChanged(
                                universalAdapter,
                                payload,
                                nestedItem,
                                nestedIndex,
                                true,
                                index
                            )
                        }
                    }
                }
                is SuperHitMenuItemCarouselData -> {
                    data.items?.forEachIndexed { nestedIndex, nestedItem ->
                        if (viewModel?.cartHelper?.shouldUpdateItem(nestedItem, payload) == true) {
                            // shouldBind is set before the carousel notify so that the payload
                            // change re-binds the carousel row.
                            data.shouldBind = true
                            MenuCartUIHelper.notifyCarouselItemPayloadChanged(
                                universalAdapter,
                                payload,
                                nestedItem,
                                nestedIndex,
                                false,
                                index,
                                true
                            )
                        }
                    }
                }
                else -> updateItemAtPosition(data, payload, index)
            }
        }
    }

    /**
     * Called when a recommended scroll lands on a position. The item there loses its social
     * animation flag, so a rebind there will not play it.
     */
    override fun onScrollPositionSet(position: Int) {
        // get the item at the position
        val menuItem = universalAdapter?.getItem(position) as? MenuItemData
        menuItem?.toShowSocialOnBoardingAnimation = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host activity implements the communicator. It is
        // passed to StickyHeaderDecoration during setup.
        if (context is MenuFragment.MenuFragmentCommunicator) {
            menuListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_sub_menu, container, false)
    }

    override fun onDestroy() {
        // Callbacks still posted on the recommendation handler and on mainHandler are dropped
        // before the fragment is destroyed, so none of them runs against a destroyed fragment.
        recommendationHolder.handler.removeCallbacksAndMessages(null)
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A failure while releasing cached views is logged, so the listeners below are still
        // unsubscribed.
        try {
            SnippetViewCacheHelper.releaseCachedViews(cachedViewsList)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        // These three calls match the subscriptions at the end of onViewCreated.
        EventBus.unsubscribe(CartUpdateEvent, onCartUpdateListener)
        EventBus.unsubscribe(CustomisationSheetOpenedEvent, onUpdateItemListener)
        EventBus.unsubscribe(CustomisationSheetClosedEvent, onEventListener)
    }

    override fun onDetach() {
        super.onDetach()
        // The same three listeners are unsubscribed here as in onDestroyView.
        EventBus.unsubscribe(CartUpdateEvent, onCartUpdateListener)
        EventBus.unsubscribe(CustomisationSheetOpenedEvent, onUpdateItemListener)
        EventBus.unsubscribe(CustomisationSheetClosedEvent, onEventListener)
    }

    override fun onPause() {
        super.onPause()
        // Pausing reports STARTED and resuming reports RESUMED to the adapter's visibility
        // listeners.
        visibilityTracker.visibilityDelegate.notifyStateListeners(universalAdapter, Lifecycle.State.STARTED)
    }

    override fun onResume() {
        super.onResume()
        visibilityTracker.visibilityDelegate.notifyStateListeners(universalAdapter, Lifecycle.State.RESUMED)
    }

    /**
     * The steps run in this order: bind views, super, read the InitModel, build the view model,
     * set up the list when an item list exists, register observers, subscribe to events, and
     * optionally cache views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        stickyHeaderSeparator = view.findViewById(R.id.sticky_header_separator)
        recyclerView = view.findViewById(R.id.recyclerView)
        stickyHeaderContainer = view.findViewById(R.id.stickyHeaderContainer)
        rootLayout = view.findViewById(R.id.root)
        stickyHeader = view.findViewById(R.id.sticky_header)
        categoryHeaderBlur = view.findViewById(R.id.category_header_blur_bg)
        categoryHeader = view.findViewById(R.id.category_header)
        categoryHeaderText = view.findViewById(R.id.category_header_text)
        categoryHeaderCount = view.findViewById(R.id.category_header_count)
        searchFilterView = view.findViewById(R.id.search_filter_view)
        horizontalPillView = view.findViewById(R.id.menu_horizontal_pill_view)
        stickyTabSnippetType5 = view.findViewById(R.id.tabSnippetType5)
        // This must be built after stickyHeaderContainer is assigned, because it is constructed
        // around that view.
        expandCollapseUtil = ExpandCollapseViewUtil(stickyHeaderContainer)
        // Of the callbacks, only the item click does anything. It tracks the click unless the item
        // turns click tracking off, and then passes the item to the view model with a null
        // snippet.
        stickyTabSnippetType5.listener = (object : TabSnippetInteraction {
            override fun showTooltip(item: TooltipActionData, position: Int) {
            }

            override fun onTabLayoutScrolled(y: Int) {
            }

            override fun onTabSnippetItemClicked(
                snippet: BaseTabSnippet?,
                item: BaseTabSnippetItem?,
                position: Int?
            ) {
                if (item != null && !item.disableClickTracking()) {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(item)
                }
                viewModel?.onTabSnippetItemClicked(null, item)
            }

            override fun onTabSnippetItemUnSelected(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?) {
            }
        })

        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed argument gives a null initModel. The tab id then becomes an
        // empty string, and every initModel option below stays off.
        initModel = (arguments?.getSerializable("INIT_MODEL") as? InitModel)
        val menuTabId = initModel?.menuTabId ?: ""

        get(MenuCartViewContract::class.java)?.let { menuCartViewContract ->
            val vmFactory = MenuTabFragmentViewModelImpl.MenuTabViewModelFactory(
                menuId = menuTabId,
                menuFragmentViewModel = menuCartViewContract,
                menuTracker = MenuTrackingImpl
            )
            // The factory builds the view model only when a MenuCartViewContract is found. Without
            // one, viewModel stays null and the whole list setup below is skipped.
            viewModel = ViewModelProvider(this, vmFactory).get(MenuTabFragmentViewModelImpl::class.java)
        }

        // The null check on viewModel is what the !! below relies on.
        if (viewModel != null && activity != null) {
            recommendationHolder.listener = WeakReference(this)
            isHeaderCollapsed = true
            val interaction = MenuRvInteractionImpl(requireActivity(), "key_interaction_source_menu", viewModel!!)
            // If diffItems returns null, there is no adapter and no list setup, but
            // MenuSmoothScroller is still built further down with a null adapter.
            val list = viewModel?.cartHelper?.diffItems(interaction, interaction)
            if (list != null) {
                universalAdapter = UniversalAdapter(list)
                // Registers the five data types that stickyHeadCallback handles, so only those
                // rows can become the pinned item.
                stickyHeaderHelper = TypeStickyHeader(
                    stickyHeaderContainer,
                    "MIXED_PILLS",
                    false,
                    listOf(
                        MenuFilterSearchData::class.java,
                        MenuExpandableHeaderData::class.java,
                        MenuHeaderData::class.java,
                        HorizontalPillRvData::class.java,
                        TabSnippetType5Data::class.java
                    )
                )

                recyclerView.apply {
                    flingVelocityMultiplier = 0.8f
                    // The pool limit of 20 is applied to each adapter type the cart helper
                    // reports, looked up by its renderer index.
                    viewModel?.cartHelper?.getAdapterTypes()?.forEach {
                        universalAdapter?.let { rvAdapter ->
                            recycledViewPool.setMaxRecycledViews(
                                rvAdapter.getRendererIndex(it),
                                maxCachedViewsPerType
                            )
                        }
                    }

                    setHasFixedSize(true)
                    // Nested scrolling is turned off only when asked. Otherwise the RecyclerView
                    // keeps its default.
                    if (initModel?.disableRvNestedScroll == true) {
                        isNestedScrollingEnabled = false
                    }

                    initModel?.menuTabRvPaddingLayoutConfigData?.let { rvPaddingData ->
                        setPaddingFromData(rvPaddingData)
                    }

                    initModel?.menuTabRvClipPadding?.let { shouldClip ->
                        clipToPadding = shouldClip
                    }

                    adapter = universalAdapter
                    AnimationHelper.applyLayoutAnimation(R.anim.layout_animation_slide_from_bottom, recyclerView)
                    // The grid layout manager takes its item lookup from RecyclerItemProvider over
                    // this list.
                    layoutManager =
                        SpanLayoutConfigGridLayoutManager(context, itemLookup = RecyclerItemProvider(this))
                    addOnItemTouchListener(MenuTabTouchListener(this@MenuTabFragment))
                    // headerScrollListener is attached directly here. scrollIdleListener is not
                    // attached during setup.
                    addOnScrollListener(headerScrollListener)
                    addOnScrollListener(
                        MenuTabScrollListener(this@MenuTabFragment, this)
                    )
                    val itemSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    // Decorations draw in the order they are added: spacing, item spacing, the
                    // gradient highlight divider, the sticky header helper, then the optional
                    // sticky decoration.
                    addItemDecoration(
                        SpacingItemDecoration(
                            MenuSpacingConfigurationProvider(itemSpacing, universalAdapter!!)
                        )
                    )
                    addItemDecoration(RvItemSpacingDecoration())
                    addItemDecoration(
                        GradientDividerDecoration(
                            MenuTabHighlightProvider(
                                this@MenuTabFragment,
                                this
                            ), resources.getDimensionPixelOffset(
                                R.dimen.dimen_20
                            ), context = context
                        )
                    )

                    stickyHeaderHelper?.let { addItemDecoration(it) }
                    rootLayout?.let { rootView -> categoryHeaderBlur?.let { it.setupBlurWithRootView(rootView).setBlurRadius(10f) } }
                    // With no InitModel, the first test is false, so the sticky decoration is
                    // added only while search is active.
                    if (initModel?.disableStickyDecoration == false || viewModel?.isSearchActive2() == true) {
                        stickyDecoration = StickyHeaderDecoration(universalAdapter, viewModel, menuListener)
                        addItemDecoration(stickyDecoration!!)
                    }

                    // The sticky header callback runs only while search is active. Otherwise it is
                    // cleared.
                    if (viewModel?.isSearchActive2() == true) {
                        setupStickyHeader(true)
                    } else {
                        setupStickyHeader(false)
                    }
                }
            }
            // The scroll offset is the sticky header's height (MenuTabFragmentSetupRecyclerView2).
            menuCartUiHelper = MenuSmoothScroller(
                requireContext(),
                mainHandler,
                recyclerView,
                viewModel,
                universalAdapter,
                MenuTabFragmentSetupRecyclerView2(this@MenuTabFragment)
            )
            // doOnLayout waits until the list has been laid out, so the listener sees real child
            // views and sizes.
            recyclerView.doOnLayout { MenuTabSetupRecyclerViewListener(this@MenuTabFragment).invoke(recyclerView) }

            if (shouldShowStickyCategoryHeader()) {
                // The blurred category pill is inset by size_100 on each side and given rounded
                // corners only in the V2 sticky header mode.
                categoryHeaderBlur?.setMargins(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size_100),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size_100),
                    0
                )
                // View.setOnClickListener also marks a view clickable, even with a null listener,
                // so the pill takes taps instead of letting them reach the list below.
                categoryHeaderBlur?.setOnClickListener(null)
                setOutlineWithRadius(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
                    0,
                    categoryHeaderBlur
                )
            }
        }
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again on the next onViewCreated.
        viewModel?.run {
            scrollToTopEvent?.observe(viewLifecycleOwner, MenuTabFragmentObserver2(this@MenuTabFragment, 0))
            getUniversalRvDataLiveData().observe(viewLifecycleOwner, MenuTabObserver3(this@MenuTabFragment, 0))
            unlockEvent.observe(viewLifecycleOwner, MenuTabObserver4(this@MenuTabFragment, 1))
            getCartUpdateLiveData()?.observe(viewLifecycleOwner, MenuTabObserver(this@MenuTabFragment, 4))
            getUpdateItemEvent().observe(viewLifecycleOwner, MenuTabFragmentObserver(this@MenuTabFragment, 2))
            getStepperPayloadLiveData().observe(viewLifecycleOwner, MenuTabObserver2(this@MenuTabFragment, 4))
            getQuickNavStripLiveData().observe(viewLifecycleOwner, MenuTabObserver4(this@MenuTabFragment, 2))
            headerPayloadLiveData.observe(viewLifecycleOwner, MenuTabObserver3(this@MenuTabFragment, 2))
            hideSeparatorLiveData.observe(viewLifecycleOwner, MenuTabFragmentObserver2(this@MenuTabFragment, 3))
            getMaxQuantityAllowedLD().observe(viewLifecycleOwner, MenuTabObserver(this@MenuTabFragment, 5))
            hideSearchEvent.observe(viewLifecycleOwner, LiveDataEventObserver<Any?> { })
            searchClosedEvent.observe(viewLifecycleOwner, LiveDataEventObserver<Any?> { })
            showSearchEvent.observe(viewLifecycleOwner, LiveDataEventObserver<Any?> { })
            positionLiveData.observe(viewLifecycleOwner, MenuTabObserver(this@MenuTabFragment, 1))
            searchItemEvent.observe(viewLifecycleOwner, LiveDataEventObserver<Any?> { })
            tabAlphaEvent.observe(viewLifecycleOwner, CallbackObserver({ }, 8))
            autoScrollLiveData.observe(viewLifecycleOwner, MenuTabObserver2(this@MenuTabFragment, 1))
            tabSearchClickEvent.observe(viewLifecycleOwner, LiveDataEventObserver<Any?> { })
            genericErrorEvent.observe(viewLifecycleOwner, LiveDataEventObserver<Any?> { })
            toastEvent.observe(viewLifecycleOwner, LiveDataEventObserver<Any?> { })
            getMenuRefreshLiveData().observe(viewLifecycleOwner, MenuTabViewModelObserver(this@run, 0))
            getAddOrRemoveItemFromFavCategory().observe(viewLifecycleOwner, LiveDataObserver(this@run, 14))
            getDynamicCategoryLiveData().observe(viewLifecycleOwner, MenuEventObserver(this@run, 10))
            fabShowEvent.observe(viewLifecycleOwner, ObserverDispatcher(this@run, 10))
            getFabPairLiveData().observe(viewLifecycleOwner, UiEventDispatcher(menuTabDelegate, 9))
            getFavouriteUpdateLiveData().observe(viewLifecycleOwner, ObserverDispatcher2(this@run, 6))
            getDineInCartLiveData().observe(viewLifecycleOwner, MenuTabViewModelObserver(this@run, 1))
            getOrderScheduleSelectorEvent().observe(viewLifecycleOwner, MenuTabFragmentObserver2(this@MenuTabFragment, 1))
            getMenuColorConfigLiveData().observe(viewLifecycleOwner, MenuTabObserver(this@MenuTabFragment, 2))
            // Inside run, the receiver is the view model, so the fragment's own viewModel property
            // is reached through the labelled this.
            this@MenuTabFragment.viewModel?.menuRepository?.getMenuUpdateLiveData()
                ?.observe(viewLifecycleOwner, MenuTabFragmentObserver(this@MenuTabFragment, 1))
            addAddressEvent.observe(viewLifecycleOwner, LiveDataEventObserver<Any?> { })
            getMenuListLiveData().observe(viewLifecycleOwner, MenuTabObserver2(this@MenuTabFragment, 2))
            getTabSelectedLiveData()?.observe(viewLifecycleOwner, MenuTabObserver4(this@MenuTabFragment, 0))
            addOnRecommendation.observe(viewLifecycleOwner, MenuTabObserver3(this@MenuTabFragment, 1))
            getLinkedDishInfoLD().observe(viewLifecycleOwner, MenuTabFragmentObserver2(this@MenuTabFragment, 2))
            getAddedLinkedDishLD().observe(viewLifecycleOwner, MenuTabObserver(this@MenuTabFragment, 3))
            refreshMenuEvent.observe(viewLifecycleOwner, CallbackObserver({ }, 9))
            getSnippetLiveData().observe(viewLifecycleOwner, MenuTabObserver2(this@MenuTabFragment, 3))
            dialogShownEvent.observe(viewLifecycleOwner, com.library.zomato.ordering.crystalrevolution.postorderpayment.LiveDataObserver({ }, 24))
            changedItemsEvent.observe(viewLifecycleOwner, FunctionObserver2({ }, 10))
            // The tab's own list and the row-level updates the tab view model posts
            itemsLiveData.observe(viewLifecycleOwner, MenuTabFragmentObserver2(this@MenuTabFragment, 0))
            // Each of these event observers builds a fresh handler object for every event and
            // invokes it with the event value.
            collapsibleItemLiveData.observe(viewLifecycleOwner, LiveDataEventObserver<com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData> { MenuTabFragmentSetupObservers18(this@MenuTabFragment).invoke(it) })
            addOnsCollapsibleLiveData.observe(viewLifecycleOwner, LiveDataEventObserver<com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData> { MenuTabFragmentSetupObservers19(this@MenuTabFragment).invoke(it) })
            pairLiveData.observe(viewLifecycleOwner, LiveDataEventObserver<Pair<Int, Boolean>> { MenuTabFragmentSetupObservers20(this@MenuTabFragment).invoke(it) })
            bottomSheetLiveData.observe(viewLifecycleOwner, LiveDataEventObserver<GenericBottomSheetData> { MenuTabFragmentSetupObservers31(this@MenuTabFragment).invoke(it) })
            accordionUpdateLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { MenuTabFragmentSetupObservers37(this@MenuTabFragment).invoke(it) })
            stepperStateLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { MenuTabFragmentSetupObservers39(this@MenuTabFragment).invoke(it) })
        }
        // Registration happens on every view creation, and unregistration in onDestroyView.
        EventBus.subscribe(CartUpdateEvent, onCartUpdateListener)
        // onCartUpdateListener, onUpdateItemListener and onEventListener are the same instances
        // that the teardown methods unsubscribe.
        EventBus.subscribe(CustomisationSheetOpenedEvent, onUpdateItemListener)
        EventBus.subscribe(CustomisationSheetClosedEvent, onEventListener)
        // View caching runs only on API 26 and above and only when the remote flag is on. The
        // cached views are tied to the view lifecycle's coroutine scope and released in
        // onDestroyView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            FirebaseRemoteConfig.getInstance().getValue("should_enable_menu_view_caching_logic").asBoolean()
        ) {
            SnippetViewCacheHelper.cacheCustomViews(cachedViewsList, recyclerView, viewLifecycleOwner.lifecycleScope)
        }
    }

    override suspend fun notifyCompletelyVisibleItemEvent(
        playerContainer: Container?,
        adapter: UniversalAdapter?,
        itemView: View?,
        currentYFraction: (View) -> Int,
        totalYFraction: (View) -> Float,
        fractionForYFraction: (Int) -> Unit
    ) {
        // The completely-visible item check is suspended in and handled by visibilityTracker, with
        // the fraction callbacks passed through unchanged.
        return visibilityTracker.notifyCompletelyVisibleItemEvent(
            playerContainer,
            adapter,
            itemView,
            currentYFraction,
            totalYFraction,
            fractionForYFraction
        )
    }

    /**
     * Action clicks from the bottom-sheet listener are ignored here.
     */
    override fun onActionClick(actionData: ActionItemData) {}

    /**
     * Starts scroll-based visibility tracking for the given list through visibilityTracker's anim
     * scroll callback.
     */
    fun startVisibilityTracking(recyclerView: RecyclerView, adapter: UniversalAdapter?, callback: AnimScrollCallback?) {
        visibilityTracker.startBaseAnimScrollCallback(recyclerView, adapter, callback)
    }

    override fun notifyLifecycleEvent(
        type: Lifecycle.State,
        adapter: UniversalAdapter,
        container: Container,
        view: View?,
        excludeArea: (View) -> Int,
        minVisibilityRange: (View) -> Float
    ) {
        // Lifecycle states for a player container are passed on with the exclude-area and
        // minimum-visibility functions unchanged.
        visibilityTracker.notifyLifecycleEvent(type, adapter, container, view, excludeArea, minVisibilityRange)
    }

    /**
     * Extra items are not used by this fragment.
     */
    override fun onExtrasUpdated(extraItems: LinkedHashMap<*, *>?) {
    }

    override fun getVisibleFraction(child: View): Float {
        // The visible fraction of a child comes from visibilityTracker's own calculation.
        return visibilityTracker.getVisibleFraction(child)
    }

    /**
     * Bottom-sheet state changes are received but not acted on.
     */
    override fun onSheetStateChanged(
        isExpanded: Boolean,
        data: GenericBottomSheetData?
    ) {
    }
}
