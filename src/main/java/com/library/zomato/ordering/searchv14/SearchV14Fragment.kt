/*
 * Runs the search results page. onViewInflated binds the page's views, attaches a lazily built
 * UniversalAdapter to a grid whose spans come from the adapter's items, and subscribes to
 * SearchViewModel before asking it for the first load. Each searchResultsLD emission switches the
 * loading and error views; a successful page is appended on LOAD_MORE and replaces the list
 * otherwise. Billboard, header and click-action data arrive through their own observers. Voice
 * results, search-bar taps and header icon taps all end in handleSearchBarClick, which runs an
 * action through the ordering host or opens auto-suggestion. The view model and the adapter are
 * each exposed under several names, and every one returns the same instance.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.home.HomeBaseAnimController
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.FilterViewModel
import com.library.zomato.ordering.searchv14.filterv14.SearchStickyHeaderHelper
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.android.snippets.LocationSnippet
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeader
import com.zomato.ui.android.utils.NavigationIconData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.DeferredUpdateHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.SnippetRendererFactory

/**
 * The search results page: a collapsing header (location snippet, search bar, billboard and
 * banner) above a snippet list fed by SearchViewModel, with a sticky tab/filter header.
 * The observers and listeners of this package read and change its state directly.
 */
open class SearchV14Fragment : LazyStubFragment(), VoiceListeningBottomsheet.ResultCallback {

    /**
     * Read from the arguments bundle in onViewInflated and then handed to the view model. It stays
     * null when the fragment was not created through newInstance.
     */
    var initModel: SearchV14Activity.InitModel? = null

    /**
     * The property's default getter would be getViewModel(), which is also declared below as a
     * function. Renaming the getter on the JVM is what keeps the two signatures from clashing.
     */
    @get:JvmName("viewModelProperty")
    val viewModel: SearchViewModel by lazy {
        // ViewModelProvider scopes the instance to this fragment, so every accessor below shares
        // one SearchViewModel for the fragment's lifetime.
        ViewModelProvider(this)[SearchViewModel::class.java]
    }

    /** Other names the helpers read the same view model under. */
    @get:JvmName("searchViewModelProperty")
    val searchViewModel: SearchViewModel
        get() = viewModel

    /**
     * This function and the three after it all return the same lazily created view model as the
     * property.
     */
    fun getViewModel(): SearchViewModel = viewModel

    fun getSearchViewModel(): SearchViewModel = viewModel

    fun searchViewModel(): SearchViewModel = viewModel

    fun searchConfig(): SearchViewModel = viewModel

    /** The search view model is also the page's filter view model. */
    fun getFilterViewModel(): com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel = viewModel

    /**
     * The getter is renamed for the same reason as viewModelProperty: getUniversalAdapter() is
     * also declared explicitly.
     */
    @get:JvmName("universalAdapterProperty")
    val universalAdapter: UniversalAdapter by lazy {
        // The renderer list is cast to the element type UniversalAdapter takes. Building it calls
        // getInteractionListener, which uses requireActivity. The first access therefore has to
        // happen while the fragment is attached; onViewInflated's adapter assignment is that first
        // access.
        @Suppress("UNCHECKED_CAST")
        UniversalAdapter(
            SnippetRendererFactory.createBaseRenderers(getInteractionListener(), null, false)
                as List<ScalableViewRenderer<UniversalRvData, out RecyclerView.ViewHolder>?>
        )
    }

    @get:JvmName("adapterProperty")
    val adapter: UniversalAdapter
        get() = universalAdapter

    /**
     * This accessor and the two after it return the same adapter instance as the property.
     */
    fun getAdapter(): UniversalAdapter = universalAdapter

    fun getUniversalAdapter(): UniversalAdapter = universalAdapter

    fun universalAdapter(): UniversalAdapter = universalAdapter

    val stickyHeaderHelper = SearchStickyHeaderHelper()
    // The icon tap handler resets and updates the cards' icon states through it, as Home does
    // with its visibilityHelper.
    val rescardHelper = HomeBaseAnimController()
    /**
     * Created only when the result list is found in the layout; it stays null otherwise.
     */
    var deferredUpdateHelper: DeferredUpdateHelper? = null
    /**
     * Runs on the main looper. onDestroyView removes every pending callback and message, so
     * nothing posted here runs after the view is gone.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Dismissed and cleared in onDestroyView. onPopupDismissed clears the reference without
     * dismissing.
     */
    var popupWindow: PopupWindow? = null

    // Views of the page, looked up in onViewInflated.
    var container: ViewGroup? = null
    var recyclerView: RecyclerView? = null
    var appBarLayout: AppBarLayout? = null
    var headerView: View? = null
    var headerContainer: ViewGroup? = null
    var headerBackgroundView: View? = null
    var headerSnippetContainer: LinearLayout? = null
    var toolbarContainer: View? = null
    var searchContainer: View? = null
    var searchBarContainer: View? = null
    var searchBar: VSearchBar? = null
    var viewWrapperSearchBarV2: View? = null
    var locationSnippet: LocationSnippet? = null
    /**
     * Gets StickyScrollListener as its data callback. Its visibility is switched by
     * updateStickyHeader and by retainTabWithFilterAndRefreshAction1.
     */
    var stickyHeaderContainer: StickyHeadContainer? = null
    /** The list's sticky-header decoration, when one is set; SearchClearListener switches it back on. */
    var stickyHeaderDecoration: StickyHeader? = null
    var stickyTabShadowView: View? = null
    var stickyTabDividerView: View? = null
    var aerobarContainer: View? = null
    var loadingView: View? = null
    var errorView: View? = null
    var animationView: LottieAnimationView? = null
    var filterView: View? = null
    var numLocationsBar: View? = null
    var suggestionBar: View? = null
    var inputText: View? = null

    var billboardLayout: ViewGroup? = null
    var billboardContainer: View? = null
    var billboardImage: ZRoundedImageView? = null
    var billboardPlaceholder: View? = null
    var billboardImagePlaceholder: View? = null
    var billboardAnimationView: LottieAnimationView? = null
    var billboardVideoStub: ViewStub? = null
    var billboardVideoView: MediaSnippetType1VideoView? = null
    var billboardBackground: View? = null
    var billboardTitle: ZTextView? = null
    var billboardSubtitle: ZTextView? = null
    var snippetView: ZV2ImageTextSnippetType53? = null
    var overlayContainer: LinearLayout? = null
    var overlayImage: ZRoundedImageView? = null
    var overlayTitle: ZTextView? = null
    var overlaySubtitle: ZTextView? = null
    var bannerContainer: View? = null
    var bannerSnippet: GenericHeaderSnippet? = null

    /** Read from Java by the lottie listeners. */
    @JvmField
    var placeholderView: View? = null

    /**
     * JvmField exposes this as a plain public field, with no generated getter or setter.
     */
    @JvmField
    var lottieAnimationView: LottieAnimationView? = null

    /** The billboard video, when the billboard shows one. */
    val videoView: MediaSnippetType1VideoView?
        get() = billboardVideoView

    // Header state.
    var searchBarData: SearchBarData? = null
    var hintText: String? = null
    var carouselSourceCode: AutoSuggestionPageSource? = null
    /**
     * A read-only view of carouselSourceCode. handleSearchBarClick passes it to the
     * auto-suggestion screen as its source.
     */
    val pageSource: AutoSuggestionPageSource?
        get() = carouselSourceCode
    // The header's search icon opens auto-suggestion with the same source and placeholder as the
    // search bar does (handleSearchBarClick), under these names.
    val autoSuggestionPageSource: AutoSuggestionPageSource?
        get() = pageSource
    val autoSuggestionExtras: String?
        get() = searchBarData?.placeHolder
    var lastBannerData: SnippetResponseData? = null
    var insetHeight: Int = 0
    var windowInsetTop: Int = 0

    /** The same top inset, under the name the tabbed home's insets handler uses. */
    var topInset: Int
        get() = windowInsetTop
        set(value) {
            // Writing through to windowInsetTop keeps both names on one value, so either handler
            // can read what the other stored.
            windowInsetTop = value
        }

    /** The header view, under the name the tabbed home's insets handler uses. */
    val searchHeader: View?
        get() = headerView

    var statusBarHeight: Int = 0
    var statusBarTheme: CurrentStatusBar = CurrentStatusBar.LIGHT
    var appliedStatusBarTheme: CurrentStatusBar? = null
    /**
     * setBillboardVideoMode sets this to DARK for a video billboard and back to statusBarTheme
     * otherwise. Nothing in this class applies it to the window.
     */
    var statusBarStyle: CurrentStatusBar = CurrentStatusBar.LIGHT
    /**
     * These colour initialisers run when the fragment object is constructed, so ResourceHelper
     * must already be able to resolve resources at that point.
     */
    var backgroundColor: Int = ResourceHelper.getColor(R.color.sushi_white)
    var headerBgColor: Int = ResourceHelper.getColor(R.color.sushi_white)
    var headerTextColor: Int = ResourceHelper.getColor(R.color.sushi_black)
    var backButtonColor: Int = ResourceHelper.getColor(R.color.sushi_black)
    var backButtonBgColor: Int = ResourceHelper.getColor(R.color.sushi_white)
    var leftIconClickAction: ActionItemData? = null
    var shouldShowHeaderOnScroll: Boolean = false
    var shouldShowThirdIconOnScroll: Boolean = false
    var isLocationHeaderShown: Boolean = false
    var hasAerobar: Boolean = false
    val appBarElevation: Float = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)

    // Collapsing header state read and written by the app bar's offset listener.
    var verticalOffset: Int = 0
    var totalScrollRange: Int = 0
    var lastFraction: Float? = null
    var lastNotifiedFraction: Float? = null
    val fractionDeltaThreshold: Float = 0.1f
    /**
     * ArgbEvaluator keeps no state between calls, so a single instance can serve every colour
     * blend of the header.
     */
    val argbEvaluator = ArgbEvaluator()
    var showTitle: Boolean = false
    var showThirdAction: Boolean = false
    var firstActionView: View? = null
    var secondActionView: View? = null
    var thirdActionView: View? = null
    var backgroundView: View? = null
    /**
     * updateHeaderState uses this for the expanded header. Because it defaults to transparent, the
     * expanded header shows whatever lies behind it.
     */
    var bgStartColor: Int = ResourceHelper.getColor(R.color.color_transparent)
    var bgEndColor: Int = ResourceHelper.getColor(R.color.sushi_white)
    var startColor: Int = ResourceHelper.getColor(R.color.sushi_white)
    var endColor: Int = ResourceHelper.getColor(R.color.sushi_black)
    var firstActionStartColor: Int = ResourceHelper.getColor(R.color.sushi_white)
    var leftActionStartColor: Int = ResourceHelper.getColor(R.color.sushi_white)
    var action1StartColor: Int = ResourceHelper.getColor(R.color.color_transparent)
    var leftIconStartColor: Int = ResourceHelper.getColor(R.color.color_transparent)
    var iconEndColor: Int = ResourceHelper.getColor(R.color.sushi_grey_100)
    var expandedTint: Int = ResourceHelper.getColor(R.color.sushi_black)
    var collapsedTint: Int = ResourceHelper.getColor(R.color.sushi_white)

    // Stories shown in the list.
    var storySnippetData: V2ImageTextSnippetDataType17? = null
    var storyIds: List<Any>? = null

    /** Hides the one-off lottie played by a "trigger_animation" action. */
    val onAnimationEnd = Runnable {
        // Posting this runnable with a delay hides the lottie later; the listener below runs it
        // directly when the animation finishes.
        animationView?.visibility = View.GONE
    }

    val animationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Dropping the pending post first means the view is hidden once, now, and is not
            // hidden a second time when the delay expires.
            handler.removeCallbacks(onAnimationEnd)
            onAnimationEnd.run()
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_search_v14

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // The safe cast gives null when the argument is missing or has another type, instead of
        // throwing.
        initModel = arguments?.getSerializable(KEY_INIT_MODEL) as? SearchV14Activity.InitModel

        container = view.findViewById(R.id.search_container_root)
        recyclerView = view.findViewById(R.id.recyclerView)
        appBarLayout = view.findViewById(R.id.app_bar_layout)
        headerView = view.findViewById(R.id.header_view)
        headerContainer = view.findViewById(R.id.header_container)
        headerBackgroundView = view.findViewById(R.id.header_background_view)
        headerSnippetContainer = view.findViewById(R.id.header_snippet_container)
        toolbarContainer = view.findViewById(R.id.toolbar_container)
        searchContainer = view.findViewById(R.id.search_container)
        searchBarContainer = view.findViewById(R.id.search_bar_container)
        searchBar = view.findViewById(R.id.search_edit_text)
        viewWrapperSearchBarV2 = view.findViewById(R.id.view_wrapper_search_bar_v2)
        locationSnippet = view.findViewById(R.id.location_snippet)
        stickyHeaderContainer = view.findViewById(R.id.sticky_header_container)
        stickyTabShadowView = view.findViewById(R.id.sticky_tab_shadow_view)
        stickyTabDividerView = view.findViewById(R.id.sticky_tab_divider_view)
        aerobarContainer = view.findViewById(R.id.aerobar_container)
        loadingView = view.findViewById(R.id.loading_view)
        errorView = view.findViewById(R.id.error_view)
        animationView = view.findViewById(R.id.animation_view)
        filterView = view.findViewById(R.id.filter_view)
        numLocationsBar = view.findViewById(R.id.num_locations_bar)
        suggestionBar = view.findViewById(R.id.suggestion_bar)
        inputText = view.findViewById(R.id.input_text)
        billboardLayout = view.findViewById(R.id.billboard_layout)
        billboardContainer = view.findViewById(R.id.billboard_container)
        billboardImage = view.findViewById(R.id.billboard_image)
        billboardPlaceholder = view.findViewById(R.id.billboard_placeholder)
        billboardImagePlaceholder = view.findViewById(R.id.billboard_image_placeholder)
        billboardAnimationView = view.findViewById(R.id.billboard_animation_view)
        billboardVideoStub = view.findViewById(R.id.billboard_video_stub)
        billboardBackground = view.findViewById(R.id.billboard_background)
        billboardTitle = view.findViewById(R.id.billboard_title)
        billboardSubtitle = view.findViewById(R.id.billboard_subtitle)
        snippetView = view.findViewById(R.id.snippet_view)
        overlayContainer = view.findViewById(R.id.overlay_container)
        overlayImage = view.findViewById(R.id.overlay_image)
        overlayTitle = view.findViewById(R.id.overlay_title)
        overlaySubtitle = view.findViewById(R.id.overlay_subtitle)
        bannerContainer = view.findViewById(R.id.banner_container)
        bannerSnippet = view.findViewById(R.id.banner_snippet)
        placeholderView = view.findViewById(R.id.placeholder_view)
        lottieAnimationView = view.findViewById(R.id.lottie_animation_view)

        // The layout manager reads items through SpanLookup, and assigning the adapter here
        // triggers the lazy adapter's creation. The deferred-update helper is bound to this same
        // list.
        recyclerView?.let {
            it.layoutManager = SearchGridLayoutManager(view.context, SpanLookup(this))
            it.adapter = universalAdapter
            deferredUpdateHelper = DeferredUpdateHelper(it)
        }
        // The default colours and decorations are applied before any response arrives, so the
        // first frame already has the page background.
        applyHeaderStyle()
        applyRecyclerDecorations()
        view.setOnApplyWindowInsetsListener(WindowInsetsListener(this))
        stickyHeaderContainer?.setDataCallback(StickyScrollListener(this))
        searchBar?.setAppliedFiltersCount(null)
        // The keyword from the init model fills the bar before the text listener is attached.
        initModel?.searchKeyword?.let { updateSearchText(it) }
        // Listens only after the page's own keyword is set: an empty one is not the user clearing the bar.
        searchBar?.setOnTextChangeListener(SearchBarListener2(this))
        // The hint is applied only when one has been set.
        hintText?.let { searchBar?.setHint(it) }
        viewModel.initModel = initModel
        // The lambda reads activity each time it is called, so after detach it returns null rather
        // than a stale activity.
        viewModel.contextProvider = { activity }
        // Observing with viewLifecycleOwner ends each subscription at onDestroyView, so a later
        // inflation does not stack duplicate observers.
        viewModel.searchResultsLD.observe(viewLifecycleOwner) { resource ->
            handleResource(resource)
            val items = resource.data
            // Loading and error emissions only switch the state views and leave the current items
            // in place. A success that carries null data also leaves the list unchanged.
            if (resource.status == Resource.Status.SUCCESS && items != null) {
                // For example, if page one is on screen and page two arrives with requestType
                // LOAD_MORE, page two is appended. A success of any other request type replaces
                // the whole list.
                if (viewModel.requestType == RequestType.LOAD_MORE) universalAdapter.appendAll(items)
                else universalAdapter.replaceItems(items)
            }
        }
        viewModel.billBoardDataLD.observe(viewLifecycleOwner, SearchV14Observer2(this, 0))
        // The response's header (colours and right icons) is applied by the header observer.
        viewModel.headerDataLD.observe(viewLifecycleOwner, SearchEventObserver(this, 2))
        // A non-null action goes through handleSearchBarClick with no tracking data and no text.
        // Since the action is present, it is handed to the ordering host.
        viewModel.clickActionLD.observe(viewLifecycleOwner) { action ->
            action?.let { handleSearchBarClick(it, null, null, viewModel.enableAutoCompleteFlag) }
        }
        // The first load is requested only after every observer above is registered.
        viewModel.getInitialData()
    }

    /**
     * Clearing the handler drops any pending onAnimationEnd post. The popup is dismissed and
     * forgotten, and the billboard player is released before the base class tears down the view.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        popupWindow?.dismiss()
        popupWindow = null
        billboardVideoView?.videoVM?.releasePlayer()
        super.onDestroyView()
    }

    /** Header colours and backgrounds before any header data arrives; subclasses add to it. */
    open fun applyHeaderStyle() {
        // The header, toolbar and sticky header share backgroundColor, so they read as one surface
        // until header data changes them.
        headerContainer?.setBackgroundColor(backgroundColor)
        toolbarContainer?.setBackgroundColor(backgroundColor)
        stickyHeaderContainer?.setBackgroundColor(backgroundColor)
    }

    /** Item decorations of the result list; subclasses replace them. */
    open fun applyRecyclerDecorations() {}

    /** The voice search result is searched like typed text. */
    override fun onResult(result: String) {
        // The recognised text is first written into the bar, then searched exactly as if it had
        // been typed.
        updateSearchText(result)
        performSearch(result)
    }

    fun updateSearchText(text: String) {
        searchBar?.setText(text)
    }

    /** Runs a search for the given text on this page. */
    fun performSearch(text: String) {
        // Passing a null action forces handleSearchBarClick down its auto-suggestion branch,
        // carrying this text.
        handleSearchBarClick(null, searchBarData?.trackingDataList, text, viewModel.enableAutoCompleteFlag)
    }

    /**
     * A search bar tap: the bar's own click action runs when there is one; otherwise the
     * auto-suggestion screen opens with the typed text.
     */
    fun handleSearchBarClick(
        actionItemData: ActionItemData?,
        trackingDataList: List<TrackingData>?,
        searchText: String?,
        enableAutoComplete: Boolean?
    ) {
        // Without an activity nothing happens. The next check also returns quietly when the
        // fragment is detached or its activity is finishing or destroyed.
        val activity = activity ?: return
        if (!isAdded || activity.isFinishing || activity.isDestroyed) return
        // An explicit action always wins; the auto-suggestion screen is not opened in that case.
        if (actionItemData != null) {
            OrderingUtils.orderingHost?.handleItemAction(activity, actionItemData, null)
            return
        }
        // The text is passed both as the query and as savedText. For example,
        // performSearch("pizza") starts the screen with "pizza" in both, plus the bar's
        // placeholder and the page source.
        AutoSuggestionV14Activity.start(
            activity,
            searchText,
            source = pageSource,
            placeHolderData = searchBarData?.placeHolder,
            savedText = searchText,
            enableAutoComplete = enableAutoComplete
        )
    }

    /**
     * This alias and handleActionItemClick below both forward every argument unchanged to
     * handleSearchBarClick.
     */
    fun handleActionItem(
        actionItemData: ActionItemData?,
        trackingDataList: List<TrackingData>?,
        searchText: String?,
        enableAutoComplete: Boolean?
    ) = handleSearchBarClick(actionItemData, trackingDataList, searchText, enableAutoComplete)

    fun handleActionItemClick(
        actionItemData: ActionItemData?,
        trackingDataList: List<TrackingData>?,
        searchText: String?,
        enableAutoComplete: Boolean?
    ) = handleSearchBarClick(actionItemData, trackingDataList, searchText, enableAutoComplete)

    /**
     * The list is scrolled to its top first, so the refreshed results start from position 0.
     */
    fun refreshResults() {
        recyclerView?.scrollToPosition(0)
        viewModel.refreshWithAppliedFilterOrGetInitalData()
    }

    /** True while any filter is applied. */
    fun currentFilter(): Boolean = viewModel.currentlyAppliedFilters.isNotEmpty()

    /** Before a retained refresh: sticky headers are switched off while the list is trimmed. */
    fun retainTabWithFilterAndRefreshAction1(): () -> Unit = {
        stickyHeaderContainer?.visibility = View.GONE
    }

    /** After the list is trimmed: the list goes back to its top. */
    fun retainTabWithFilterAndRefreshAction2(): () -> Unit = {
        recyclerView?.scrollToPosition(0)
    }

    /** Last step of a retained refresh: the results are fetched again. */
    fun retainTabWithFilterAndRefreshAction3(isInitialLoad: Boolean): () -> Unit = {
        if (isInitialLoad) viewModel.getInitialData() else viewModel.refreshPageWithTabAndFilter(true)
    }

    /**
     * Scans the adapter's items in order and returns the first tab snippet, or null when the list
     * has none.
     */
    fun getStickyTabData(): BaseTabSnippet? =
        universalAdapter.items.firstOrNull { it is BaseTabSnippet } as? BaseTabSnippet

    /**
     * The sticky header is shown only for a real adapter position where either forceUpdate is set
     * or a tab snippet exists. For example, NO_POSITION hides it even when forceUpdate is true.
     */
    fun updateStickyHeader(position: Int, forceUpdate: Boolean) {
        val tab = getStickyTabData()
        stickyHeaderContainer?.visibility =
            if (position != RecyclerView.NO_POSITION && (forceUpdate || tab != null)) View.VISIBLE else View.GONE
    }

    /** The gold toggle in the header; null hides it. */
    fun updateToggle(toggleData: ToggleData?) {
        // The toggle is looked up on every call. The method returns quietly when the view or the
        // toggle container is missing.
        val toggle = view?.findViewById<View>(R.id.gold_toggle_container) ?: return
        toggle.visibility = if (toggleData == null) View.GONE else View.VISIBLE
    }

    /** Loading, error and content states of a page load. */
    fun handleResource(resource: Resource<*>) {
        // Any status other than LOADING or ERROR, success included, hides both the loading and the
        // error views.
        when (resource.status) {
            Resource.Status.LOADING -> {
                loadingView?.visibility = View.VISIBLE
                errorView?.visibility = View.GONE
            }
            Resource.Status.ERROR -> {
                loadingView?.visibility = View.GONE
                errorView?.visibility = View.VISIBLE
            }
            else -> {
                loadingView?.visibility = View.GONE
                errorView?.visibility = View.GONE
            }
        }
    }

    /**
     * The property headerTextColor already generates setHeaderTextColor(Int) on the JVM. Renaming
     * this function avoids that clash.
     */
    @JvmName("applyHeaderTextColor")
    fun setHeaderTextColor(color: Int) {
        locationSnippet?.setTitleColor(color)
    }

    /**
     * Only the location snippet's first action takes this tint.
     */
    fun setIconTint(color: Int) {
        locationSnippet?.setFirstActionColor(color)
    }

    fun updateStatusBar(theme: CurrentStatusBar) {
        val window = activity?.window ?: return
        val decor = window.decorView
        // A LIGHT theme adds the light-status-bar flag. Any other theme clears only that bit
        // through the inverted mask, leaving every other system UI flag as it was.
        decor.systemUiVisibility = if (theme == CurrentStatusBar.LIGHT) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun applyStatusBarColor(color: Int) {
        // Nothing happens when the fragment has no activity or the activity has no window.
        activity?.window?.statusBarColor = color
    }

    /** Collapsed: the header shows its background and, if asked, the title. */
    fun updateHeaderState(isCollapsed: Boolean) {
        // Collapsed uses headerBgColor and expanded uses bgStartColor. The title is toggled only
        // when shouldShowHeaderOnScroll is set.
        headerBackgroundView?.setBackgroundColor(if (isCollapsed) headerBgColor else bgStartColor)
        if (shouldShowHeaderOnScroll) {
            locationSnippet?.setTitleVisibility(isCollapsed)
        }
    }

    fun setFirstRightIconVisibility(visible: Boolean, iconData: NavigationIconData?) {
        locationSnippet?.setFirstActionVisibility(visible)
        // A listener is attached only when the icon has a click action; otherwise any listener
        // already on the action is kept.
        iconData?.clickAction?.let { locationSnippet?.setFirstActionClickListener(SearchV14ActionClickListener(this, it)) }
    }

    /** A video billboard keeps the header light over the video; an image one uses the page theme. */
    fun setBillboardVideoMode(isVideo: Boolean) {
        // In image mode the image keeps its current visibility rather than being forced visible.
        billboardImage?.visibility = if (isVideo) View.GONE else billboardImage?.visibility ?: View.GONE
        billboardVideoView?.visibility = if (isVideo) View.VISIBLE else View.GONE
        statusBarStyle = if (isVideo) CurrentStatusBar.DARK else statusBarTheme
    }

    fun onVideoBound() {
        // A newly bound video starts only under the same conditions as any resume.
        playBillboardVideoIfRequired()
    }

    fun playBillboardVideoIfRequired() {
        // Playback resumes only while the fragment is resumed and the video view is visible.
        if (isResumed && billboardVideoView?.visibility == View.VISIBLE) {
            billboardVideoView?.videoVM?.resumePlayback()
        }
    }

    fun pauseBillboardVideoIfRequired(force: Boolean) {
        // force pauses unconditionally. Without it, playback is paused only when the fragment is
        // not resumed.
        if (force || !isResumed) {
            billboardVideoView?.videoVM?.pausePlayback()
        }
    }

    /** The billboard video ended: it goes back to its first frame. */
    fun resetVideo() {
        // Seeking to 0 shows the first frame; playback is not restarted here.
        billboardVideoView?.videoVM?.seekTo(0L)
    }

    /** Loads the billboard lottie, giving up after the timeout. */
    suspend fun setupBillboardImageView(info: SearchData.BillBoardInfo) {
        // The image is hidden and its placeholder shown before loading starts. This function
        // suspends until BillboardImageTimeoutAction finishes.
        billboardImage?.visibility = View.GONE
        billboardImagePlaceholder?.visibility = View.VISIBLE
        BillboardImageTimeoutAction(this, info).loadBillboardImage()
    }

    /**
     * Each call builds a new provider tied to the current activity. requireActivity throws when
     * the fragment is detached.
     */
    fun getInteractionListener(): SearchV14FragmentInteractionProvider =
        SearchV14FragmentInteractionProvider(this, requireActivity())

    fun dismissKeyboard() {
        // The input field is preferred, with the search bar as a fallback. When neither exists,
        // nothing happens.
        val input = inputText ?: searchBar ?: return
        val imm = input.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        imm?.hideSoftInputFromWindow(input.windowToken, 0)
    }

    /** Span sizes of the result grid, from the items. */
    class SpanLookup(private val fragment: SearchV14Fragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
        /**
         * Maps a grid position to the adapter item at that position, from which the layout manager
         * derives the span.
         */
        override fun getItemAtPosition(position: Int): Any? = fragment.universalAdapter.getItem(position)
    }

    companion object {
        /**
         * newInstance writes this key and onViewInflated reads it, so the two must stay the same.
         */
        const val KEY_INIT_MODEL = "KEY_SEARCH_INITMODEL"

        @JvmStatic
        fun newInstance(initModel: SearchV14Activity.InitModel): SearchV14Fragment =
            SearchV14Fragment().apply {
                arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
            }

        @JvmStatic
        fun refreshFragment(fragment: SearchV14Fragment) {
            // The refresh runs only while the fragment is added; otherwise the call does nothing.
            if (fragment.isAdded) {
                fragment.refreshResults()
            }
        }

        @JvmStatic
        fun refreshWithFilter(fragment: SearchV14Fragment, filterApplied: Boolean) {
            // Unlike refreshFragment, this goes straight to the view model without checking that
            // the fragment is added.
            fragment.viewModel.refreshPageWithTabAndFilter(filterApplied)
        }

        @JvmStatic
        fun onPopupDismissed(fragment: SearchV14Fragment) {
            // This only forgets the reference; the popup has already closed by the time this is
            // called.
            fragment.popupWindow = null
        }
    }
}
