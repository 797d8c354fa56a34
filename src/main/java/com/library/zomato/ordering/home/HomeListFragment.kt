/*
 * Shows one home sub-tab as a scrolling snippet list. onViewInflated binds the views and creates
 * the view model before the adapter, because the renderers are built from it. It then wires the
 * layout manager, decorations, sticky pill header and overlays, subscribes to the view model's
 * LiveData and the event bus, and requests the first page. renderSuccessState puts each result
 * into the adapter. The pill, story-rail, overlay-rail and bookmark helpers find their rows by
 * scanning the adapter's items and redraw only the positions they change. onDestroyView releases
 * the subscriptions, coroutines, handler callbacks, popup and animator created for the view.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.utils.ChatSdkUtils
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData2
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.data.DynamicSnippetAnimationConfig
import com.library.zomato.ordering.home.repo.HomeRepository
import com.library.zomato.ordering.home.repo.SnippetSearchRepo
import com.library.zomato.ordering.home.repo.SnippetSearchResultsRepo
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.library.zomato.ordering.searchv14.data.SearchBarTopData
import com.library.zomato.ordering.searchv14.data.SearchHeaderData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.library.zomato.ordering.zStories.db.ZStoriesDb
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.TypeStickyHeader
import com.zomato.ui.android.tour.TourManager
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.android.tour.models.SpotlightConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.DeferredUpdateHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.LabelCountPair
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.StepperCountPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalListPayload
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * One home sub-tab: a snippet list fed by HomeListViewModel, with a sticky header holding the
 * tab snippet and the filter pills, pull to refresh, and full-page and tab-level overlays.
 * Subclasses swap the view model, fetcher, renderers, adapter and decorations.
 */
open class HomeListFragment : LazyStubFragment(), HomeListViewModel.BookmarkUpdateListener, CoroutineScope {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others. onDestroyView
     * only cancels the children, so the job stays usable when the view is created again.
     */
    private val job: Job = SupervisorJob()
    /**
     * Every coroutine started with launch in this fragment runs on the main thread and is tied to
     * job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    lateinit var viewModel: HomeListViewModel
    lateinit var adapter: UniversalAdapter
    lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>

    val curator = HomeListDataCurator()
    /**
     * The repository is built on first access, which is createViewModel in onViewInflated. A null
     * context at that moment gives a repository without the stories DAO.
     */
    val repository: HomeRepository by lazy {
        HomeRepository(createRepositoryFetcher(), context?.let { ZStoriesDb.getInstance(it).zStoriesDAO() })
    }

    var recyclerView: Container? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var childOverlay: NitroOverlay<NitroOverlayData>? = null
    var pillView: HorizontalPillView? = null
    var tabSnippet: BaseTabSnippetView? = null
    var stickyHeaderContainer: StickyHeadContainer? = null
    var stickyExpandCollapseLayout: com.library.zomato.ordering.home.animation.ZExpandCollapseLayout? = null
    /** The header content (tabs and pills) that overlaps the top of the list. */
    var stickyExpandCollapseLv: LinearLayout? = null
    var mStickyHeadHelper: TypeStickyHeader? = null
    var animationHelper: DeferredUpdateHelper? = null

    /**
     * Posts to the main thread. onDestroyView removes every pending callback, so nothing posted
     * here runs after the view is gone.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())
    var popupWindow: PopupWindow? = null
    var animator: Animator? = null
    var secondJob: Job? = null

    var pendingIds: List<String>? = null
    /**
     * This flag and isPullToRefresh make the next non-load-more success scroll back to the top.
     * renderSuccessState clears both after every success.
     */
    var pendingRefresh: Boolean = false
    var isPullToRefresh: Boolean = false
    var skipTabReset: Boolean = false
    var storyPiggybacks: List<ZStoryPiggybackData>? = null
    /**
     * When this list is non-empty, each successful render posts HomeTaskRunnable on handler.
     */
    val animationConfigs: ArrayList<DynamicSnippetAnimationConfig> = ArrayList()
    val visibilityHelper = HomeBaseAnimController()

    var activityCallbacks: ActivityCallbacks? = null
    /**
     * Read from the arguments on each access, so it is null for an instance made without
     * newInstance.
     */
    val subTabPageType: String?
        get() = arguments?.getString(KEY_SUB_TAB_PAGE_TYPE)

    override val searchTrackingHelperData: SearchTrackingHelperData?
        get() = getFromParent(HomeHeaderCallbacks::class.java)?.getSearchTrackingHelperData()

    /**
     * This is the layout manager's saved scroll state. It is null before the list is bound or when
     * it has no layout manager.
     */
    override val currentState: Parcelable?
        get() = recyclerView?.layoutManager?.onSaveInstanceState()

    override fun getLayoutResourceId(): Int = R.layout.fragment_home_list

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the activity does not implement ActivityCallbacks. createViewModel then treats
        // the page type as not enabled.
        activityCallbacks = context as? ActivityCallbacks
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.homeRecyclerView)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        homeNitroOverlay = view.findViewById(R.id.homeNitroOverlay)
        childOverlay = view.findViewById(R.id.child_overlay)
        pillView = view.findViewById(R.id.pill_view)
        tabSnippet = view.findViewById(R.id.tab_snippet)
        stickyHeaderContainer = view.findViewById(R.id.sticky_header_container)
        stickyExpandCollapseLayout = view.findViewById(R.id.sticky_expand_collapse_layout)
        stickyExpandCollapseLv = view.findViewById(R.id.sticky_expand_collapse_lv)

        // This must come first: createAdapter builds its renderers from viewModel, and reading the
        // lateinit field before this line throws.
        viewModel = createViewModel()
        adapter = createAdapter()

        // isHeaderAtTop and forEachCompletelyVisible read positions only through a
        // LinearLayoutManager cast. With any other layout manager they return false or do nothing.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(view.context, itemLookup = SpanItemProvider(this))
        recyclerView?.adapter = adapter
        // Only the top padding changes, to the micro spacing. The left, right and bottom padding
        // from the layout stay as they are.
        recyclerView?.setPadding(
            recyclerView?.paddingLeft ?: 0, getMicroSpacing(),
            recyclerView?.paddingRight ?: 0, recyclerView?.paddingBottom ?: 0
        )
        addItemDecorations()
        recyclerView?.addOnScrollListener(HomeScrollListener(this))
        // The deferred update helper exists only when the list view was found.
        recyclerView?.let { animationHelper = DeferredUpdateHelper(it) }

        // The "MIXED_PILLS" key and the HorizontalPillRvData class given here must match what
        // mixedPillsIndex searches for, or the sticky header and the pill binding will track
        // different rows.
        stickyHeaderContainer?.let { container ->
            mStickyHeadHelper = TypeStickyHeader(container, "MIXED_PILLS", false, listOf(HorizontalPillRvData::class.java))
            mStickyHeadHelper?.let { recyclerView?.addItemDecoration(it) }
            container.setDataCallback(StickyHeaderListener(this))
        }

        homeNitroOverlay.setItem(NitroOverlayData().apply {
            overlayType = 3
            sizeType = 5
        })
        // Retry on the full-page overlay repeats the first load. Retry on the tab-level overlay
        // asks for a tab refresh instead.
        homeNitroOverlay.setOverlayClickInterface(HomeNoContentRetryListener(this, RequestType.INITIAL))
        childOverlay?.setOverlayClickInterface(HomeNoContentRetryListener(this, RequestType.TAB_REFRESH))

        swipeRefreshLayout?.setOnRefreshListener(androidx.camera.camera2.internal.g(this, 0))

        // Observers are attached before the first request is sent.
        observeEvents()
        fetchInitialData()
    }

    /**
     * Kept as a field so that onDestroyView can unsubscribe the same instance it subscribed.
     */
    private val refreshSubTabsObserver = HomeTabObserver<Event>(this, 0)

    private fun observeEvents() {
        // Observers bound to the view's lifecycle are dropped when the view is destroyed. A
        // recreated view therefore does not receive each update twice.
        val owner = viewLifecycleOwner
        viewModel.snippetListLiveData.observe(owner, FunctionObserver(HomeListObserveEventsHandler(this), 0))
        viewModel.topHeaderSnippets.observe(owner, FunctionObserver(HomeListFragmentObserveEvents5(this), 0))
        viewModel.searchbarTopData.observe(owner, FunctionObserver({ data: SearchBarTopData? ->
            getFromParent(HomeHeaderCallbacks::class.java)?.setSearchBarTopData(data)
        }, 0))
        viewModel.storySnippets.observe(owner, FunctionObserver(HomeListFragmentObserveEvents3(this), 0))
        viewModel.searchBarDataResource.observe(owner, HomeEventObserver(this, 2))
        viewModel.muteVideosLD.observe(owner, FunctionObserver(HomeListFragmentObserveEvents4(this), 0))
        viewModel.universalListUpdateEvent.observe(owner, FunctionObserver(HomeListFragmentObserveEvents7(this), 0))
        viewModel.tabsDataLD.observe(owner, HomeTabObserver(this, 1))
        // Sub-tab refresh events (posted by ApiCallActionCallback) under the ChatSdkUtils key.
        EventBus.subscribe(ChatSdkUtils.INSTANCE, refreshSubTabsObserver)
        viewModel.preFetchedResponseLiveData.observe(owner, HomeListObserver2(this, 1))
        viewModel.getUpdateFilterPillsTextEvent().observe(owner, HomeListPillObserver(this, 1))
        // The channel task runs in this fragment's scope and ends with cancelChildren in
        // onDestroyView.
        launch { ObserveAccordionSnippetViewActionChannelTask(this@HomeListFragment).execute() }
    }

    /**
     * Teardown happens before super: the event-bus observer, coroutines, queued handler work (a
     * null token removes all of it), the popup and a running animator.
     */
    override fun onDestroyView() {
        EventBus.unsubscribe(ChatSdkUtils.INSTANCE, refreshSubTabsObserver)
        job.cancelChildren()
        handler?.removeCallbacksAndMessages(null)
        popupWindow?.dismiss()
        dismissAnimations()
        super.onDestroyView()
    }

    open fun createViewModel(): HomeListViewModel {
        // The fragment is the owner, so the same view model survives a view recreation. The
        // factory runs only when no instance exists yet, and it passes an empty page type when
        // subTabPageType is null.
        val viewModel = ViewModelProvider(
            this,
            HomeListViewModel.HomeListViewModelFactory(
                repository,
                curator,
                this,
                getSnippetInteractionProvider(requireActivity(), subTabPageType),
                activityCallbacks?.isPageTypeEnabled(subTabPageType ?: "") ?: false
            )
        ).get(HomeListViewModel::class.java)
        // The extra params, post body and page type are set again on every call, including on a
        // reused view model. A stored value that is not a HashMap arrives as null.
        @Suppress("UNCHECKED_CAST")
        viewModel.setExtraQueryParams(arguments?.getSerializable(KEY_EXTRA_QUERY_PARAMS) as? HashMap<String, String>)
        viewModel.postBodyParams = arguments?.getString(KEY_EXTRA_POST_BODY_PARAMS)
        viewModel.subTabPageType = subTabPageType
        return viewModel
    }

    /**
     * Subclasses return another fetcher here. It is read once, when repository is first built.
     */
    open fun createRepositoryFetcher(): SnippetSearchResultsRepo = SnippetSearchRepo()

    fun getSnippetInteractionProvider(activity: FragmentActivity, subTabPageType: String?): HomeSnippetInteractionProvider =
        HomeSnippetInteractionProvider(this, activity, subTabPageType)

    /** The renderers of the list; subclasses add their own to this list. */
    open fun createViewHolders(): ArrayList<ScalableViewRenderer<out UniversalRvData, *>?> = SnippetRendererFactory.createSnippetRenderers(viewModel)

    /**
     * The cast is unchecked: it relies on every renderer accepting UniversalRvData.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildAdapterItems(): List<ScalableViewRenderer<UniversalRvData, out RecyclerView.ViewHolder>?> =
        createViewHolders() as List<ScalableViewRenderer<UniversalRvData, out RecyclerView.ViewHolder>?>

    /**
     * Subclasses that override this keep paging only if they also set a LoadMoreListener.
     */
    open fun createAdapter(): UniversalAdapter =
        UniversalAdapter(buildAdapterItems()).apply { setLoadMoreListener(LoadMoreHelper()) }

    open fun addItemDecorations() {
        recyclerView?.addItemDecoration(SpacingItemDecoration(HomeSpacingConfigurationProvider(adapter = adapter)))
    }

    open fun getMicroSpacing(): Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    open fun onObserveTopHeaderSnippets(searchHeaderData: SearchHeaderData?) {}

    /**
     * A load-more page is appended below the current rows; any other request replaces the list.
     */
    open fun renderSuccessState(list: List<UniversalRvData>) {
        stopRefreshing()
        // For a load-more result the footer is marked finished and the rows are added below the
        // existing ones. Scrolling and the refresh flags are left to the reset below.
        if (viewModel.requestType == RequestType.LOAD_MORE) {
            adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
            adapter.appendAll(list)
        } else {
            adapter.replaceItems(list)
            // The list jumps to the top only for a pull to refresh or a pending refresh. A plain
            // reload keeps the scroll position.
            if (isPullToRefresh || pendingRefresh) {
                recyclerView?.scrollToPosition(0)
            }
        }
        isPullToRefresh = false
        pendingRefresh = false
        homeNitroOverlay.setOverlayType(0)
        childOverlay?.setOverlayType(0)
        // false rebinds the sticky pills on every success, even when the rail is unchanged.
        updateFilterPills(false)
        // Posted to the list view, so it runs after the current message, once the new items have
        // been handed to the adapter.
        recyclerView?.post(DeferredHomeAction(this, 0))
        if (animationConfigs.isNotEmpty()) {
            handler?.post(HomeTaskRunnable(this, 0))
        }
    }

    fun fetchInitialData() {
        // Used both for the first load and by clearItems and the companion helper.
        viewModel.getInitialData(RequestType.INITIAL)
    }

    fun stopRefreshing() {
        // Both spinners are stopped: this list's own and the parent header's.
        swipeRefreshLayout?.isRefreshing = false
        getFromParent(HomeHeaderCallbacks::class.java)?.stopRefreshing()
    }

    /** Clears the parent's header snippet. */
    fun resetHeaderSnippet() {
        // Null data, with ResetHeaderSnippetAction passed as the header's pull-to-refresh
        // callback.
        getFromParent(HomeHeaderCallbacks::class.java)?.updateHeaderSnippet(null, ResetHeaderSnippetAction)
    }

    fun buildNoContentView(message: String?): NoContentViewState =
        NoContentViewState(1).apply { this.message = message ?: "" }

    /** Keeps the tab-level overlay below the sticky header. */
    fun updateChildOverlayLayout() {
        // Offsets the overlay by the header's height, or by 0 when the header is missing. Each
        // call also makes the overlay visible.
        childOverlay?.translationY = (stickyExpandCollapseLv?.height ?: 0).toFloat()
        childOverlay?.visibility = View.VISIBLE
    }

    /**
     * Returns -1 when the list holds no MIXED_PILLS rail.
     */
    private fun mixedPillsIndex(): Int =
        adapter.items.indexOfFirst { it is HorizontalPillRvData && it.listType == "MIXED_PILLS" }

    /** True once the MIXED_PILLS rail has reached the top of the list and sits in the sticky header. */
    fun isHeaderAtTop(): Boolean {
        val index = mixedPillsIndex()
        // No rail means the header cannot be at the top.
        if (index == -1) return false
        val first = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            ?: RecyclerView.NO_POSITION
        // For example, with the rail at index 3, a first visible position of 3 or more gives true
        // and 2 gives false. An empty or non-linear list gives NO_POSITION and therefore false.
        return first != RecyclerView.NO_POSITION && first >= index
    }

    /**
     * Binds the sticky pill view to the list's MIXED_PILLS rail. With skipPillsUpdate the view is
     * rebound only when that rail changed since the last bind.
     */
    fun updateFilterPills(skipPillsUpdate: Boolean) {
        // getOrNull(-1) is null, so with no rail the sticky header is hidden. This method never
        // makes the header visible again.
        val pills = adapter.items.getOrNull(mixedPillsIndex()) as? HorizontalPillRvData
        if (pills == null) {
            stickyHeaderContainer?.visibility = View.GONE
            return
        }
        // With skipPillsUpdate, equal hashes skip the rebind. For example, a stored 42 and a new
        // 42 skip it, while 42 against 57 rebinds. Without the flag the view is always rebound.
        if (!skipPillsUpdate || pillView?.previousHashCode != pills.hashCode()) {
            pillView?.setData(pills)
            pillView?.previousHashCode = pills.hashCode()
        }
    }

    fun dismissAnimations() {
        // Only a running animator is cancelled.
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
    }

    /** Sends a stepper or max-quantity payload to the matching child of every overlay rail. */
    fun updateHorizontalOverlayItem(payload: Any) {
        // Both payload types match children by label. Any other payload is ignored.
        val id = when (payload) {
            is StepperCountPayload -> payload.label
            is LabelCountPair -> payload.label
            else -> return
        }
        // Every row and every child is scanned, so the same label in several overlay rails updates
        // each of them.
        adapter.items.forEachIndexed { index, item ->
            (item as? HorizontalOverlayRvData)?.horizontalListItems?.forEachIndexed { childIndex, child ->
                if ((child as? V2ImageTextSnippetDataType69)?.id == id) {
                    // The stepper count is written into the child's data before the notify, so a
                    // full rebind also shows it. A LabelCountPair only goes out as the payload.
                    if (payload is StepperCountPayload) {
                        child.stepperData?.count = payload.count
                    }
                    adapter.notifyItemChanged(index, HorizontalListPayload.ChildPayload.ItemChanged(childIndex, payload))
                }
            }
        }
    }

    /**
     * The story rail is the first horizontal rail whose first child is a type-17 snippet. A rail
     * with no children never matches, and the result is -1 when none exists.
     */
    private fun storyRailIndex(): Int = adapter.items.indexOfFirst {
        it is HorizontalRvData && it.horizontalListItems?.firstOrNull() is V2ImageTextSnippetDataType17
    }

    /** Items of the story rail (type-17 snippets), or null when the list has none. */
    fun getV2ImageTextItems(): List<UniversalRvData>? =
        (adapter.items.getOrNull(storyRailIndex()) as? HorizontalRvData)?.horizontalListItems

    fun updateV2Rail17Items(items: List<V2ImageTextSnippetDataType17>) {
        val index = storyRailIndex()
        // Without a story rail nothing changes.
        val rail = adapter.items.getOrNull(index) as? HorizontalRvData ?: return
        // A new list is stored, so later changes to the caller's list do not reach the rail.
        rail.horizontalListItems = ArrayList<UniversalRvData>(items)
        adapter.notifyItemChanged(index)
    }

    /** Sets the loading state of the story thumbnail with this id. */
    fun updateProgressiveImageState(status: ProgressiveImageView.Status, storyId: String?) {
        (getV2ImageTextItems())?.forEach { item ->
            if (item is V2ImageTextSnippetDataType17 && item.id == storyId) {
                // Every thumbnail with this id gets the status.
                item.progressiveImageData?.loadingState = status
            }
        }
        // The rail is redrawn even when no id matched, provided the rail exists.
        onProgressiveImageStateChanged()
    }

    fun onProgressiveImageStateChanged() {
        val index = storyRailIndex()
        if (index != -1) {
            adapter.notifyItemChanged(index)
        }
    }

    fun notifyCompletelyVisibleItem() {
        // Runs in the fragment's scope, so a pending check is cancelled in onDestroyView.
        launch { CompletelyVisibleItemEventTask(this@HomeListFragment).execute() }
    }

    /**
     * Calls action for every adapter position whose row is completely on screen and not covered
     * by overlappingView.
     */
    fun forEachCompletelyVisible(
        container: RecyclerView,
        adapter: UniversalAdapter,
        overlappingView: View?,
        action: (Int) -> Unit
    ) {
        val layoutManager = container.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        // With no completely visible row there is nothing to report.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return
        // A hidden or absent overlapping view covers nothing (0). Otherwise rows must start at or
        // below its bottom edge.
        val coveredUpTo = overlappingView?.takeIf { it.visibility == View.VISIBLE }?.bottom ?: 0
        // The end is clamped to the adapter's last position.
        for (position in first..minOf(last, adapter.itemCount - 1)) {
            val itemView = layoutManager.findViewByPosition(position) ?: continue
            // For example, with coveredUpTo 120, a row whose top is 100 is skipped and a row whose
            // top is 130 gets action. A position without a laid-out view is skipped.
            if (itemView.top >= coveredUpTo) {
                action(position)
            }
        }
    }

    /** Moves the pull-to-refresh spinner below the tab bar when the tab bar is shown. */
    override fun setProgressVisible(visible: Boolean) {
        // For example, when visible, a 48 px tab bar and a visible 56 px tab snippet give an
        // offset of 104, with the spinner ending at 104 plus size_70. When not visible, the tab
        // bar counts as 0 but a visible tab snippet's height still counts.
        val tabHeight = if (visible) getFromParent(HomeHeaderCallbacks::class.java)?.getTabLayoutHeight() ?: 0 else 0
        val offset = tabHeight + (tabSnippet?.takeIf { it.visibility == View.VISIBLE }?.height ?: 0)
        swipeRefreshLayout?.setProgressViewOffset(false, offset, offset + ResourceHelper.getDimensionPixelOffset(R.dimen.size_70))
    }

    override fun showSnippet(data: V2ImageTextSnippetDataType9?) {
        // A null snippet is ignored.
        data?.let { adapter.updateItem(it) }
    }

    override fun trackEvent(event: String?, value: Any?, localeVal: String?, eventLabel1: Boolean) {
        // Only the event name and the value, as a string, go into the metric.
        val builder = CustomEventMetric.newBuilder()
        builder.eventName = event
        builder.eventValue = value?.toString()
        JumboLogger.logEvent(builder.build())
    }

    /** The selected tab changed: its list is loaded afresh. */
    override fun refreshList() {
        // A tab change uses TAB_REFRESH rather than the INITIAL request.
        viewModel.getInitialData(RequestType.TAB_REFRESH)
    }

    override fun clearItems() {
        // The rows are emptied first, then the first page is requested again.
        adapter.clearItems()
        fetchInitialData()
    }

    override fun dismissDialog() {
        popupWindow?.dismiss()
    }

    override fun showCustomAlertPopup(data: CustomAlertPopupData?) {
        data ?: return
        val activity = activity ?: return
        // The activity is held weakly by the popup helper. The listener gets the popup data and
        // this fragment.
        OfferPopupHelper.showProUnlockedPopup(WeakReference(activity), data, null, RefreshPagesActionListener(data, this))
    }

    override fun addRvData(any: UniversalRvData?) {
        any?.let { adapter.updateItem(it) }
    }

    /**
     * This does more than scroll: it also empties the list and requests the data again with the
     * applied filters.
     */
    override fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
        adapter.clearItems()
        viewModel.getDataWithAppliedFilters(RequestType.FILTERS)
    }

    override fun onActionClick(actionItemData: ActionItemData?) {
        // Only the action item is passed on; the other four arguments are null.
        viewModel.handleClickActionEvent(actionItemData, null, null, null, null)
    }

    override fun executeApiCall(apiCallActionData: ApiCallActionData?) {
        // context may be null here when the fragment is detached.
        ApiCallHelper.callApi(apiCallActionData, context = context)
    }

    // Marks the matching toggle (bookmark) of the shown rows and redraws those rows.
    override fun onRestaurantBookmarkStateUpdated(resId: String, identifier: Any?, sourceId: String, isBookmarked: Boolean) {
        adapter.items.forEachIndexed { index, item ->
            val button = (item as? ResCardData2)?.rightToggleButton ?: (item as? ToggleButtonProvider)?.getToggleButton(resId)
            // Ids compare without case. A row is redrawn only when its state actually changes: for
            // id "123", selected false and isBookmarked true, it flips and notifies, while an
            // already-true toggle is left alone.
            if (button != null && button.id.equals(resId, ignoreCase = true) && button.isSelected != isBookmarked) {
                button.isSelected = isBookmarked
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun showGuidedTour(view: WeakReference<View?>?, guidedTourData: GuidedTourData?) {
        val activity = activity ?: return
        val target = view?.get() ?: return
        val title = guidedTourData?.title?.text
        val subtitle = guidedTourData?.subTitle?.text
        // With no activity, no target view, or both texts empty, no tour is shown.
        if (title.isNullOrEmpty() && subtitle.isNullOrEmpty()) return
        val manager = TourManager()
        manager.updateConfig(activity, SpotlightConfig(false))
        // The tour's view is removed from the activity when it finishes.
        manager.setFinishListener { manager.removeViewFromActivity() }
        TourManager.enqueue(manager, target, subtitle, title)
        manager.start()
    }

    override fun getContext2(): Context = requireContext()

    /** Pages the main list while the view model reports more results. */
    inner class LoadMoreHelper : UniversalAdapter.LoadMoreListener {
        // Paging continues only while the view model reports more results.
        override fun isLoadMoreEnabled(): Boolean = viewModel.getHasMore()
        // Each page is asked for in steps of 10 items.
        override fun getPageSize(): Int = PAGE_SIZE
        override fun onLoadMoreRequested(payload: Any?) {
            viewModel.getLoadMoreData()
        }
        override fun createLoadMoreRenderer(context: Context): LoadMoreViewHolder = HomeLoadMoreViewHolder(context, this)
    }

    /** Placeholder handling for horizontal rails that page their own items. */
    interface HorizontalLoaderRenderer : ViewRendererListener<HorizontalListData>

    /** What the hosting tabs fragment does for its sub-tab lists. */
    interface HomeHeaderCallbacks {
        fun updateHeaderSnippet(searchHeaderData: SearchHeaderData?, pullToRefreshListener: () -> Unit)
        fun isHeaderVisible(): Boolean
        fun onPositionUpdate(position: Int?, trackingId: String?)
        fun stopRefreshing()
        fun handleStoriesResponse(data: Resource<Pair<String, ZStoriesResponseData>>)
        fun setSearchBarTopData(searchBarTopData: SearchBarTopData?)
        fun onSearchBarDataReceived(pageType: String?, resource: Resource<SearchBarData>)
        fun getSearchTrackingHelperData(): SearchTrackingHelperData
        fun getTabLayoutHeight(): Int
        fun notifyScrolled()
    }

    interface HomeHostCallbacks {
        /**
         * The default does nothing, so hosts override it only when they show a filter.
         */
        fun setFilterVisible(visible: Boolean) {}
    }

    /** Implemented by the hosting activity. */
    interface ActivityCallbacks {
        fun isPageTypeEnabled(pageType: String): Boolean
        fun isSubTabEligible(pageType: String): Boolean
        fun onSearchTextChanged(searchId: String?, pageType: String)
    }

    companion object {
        const val KEY_EXTRA_QUERY_PARAMS = "KEY_EXTRA_QUERY_PARAMS"
        const val KEY_EXTRA_POST_BODY_PARAMS = "KEY_EXTRA_POST_BODY_PARAMS"
        const val KEY_SUB_TAB_PAGE_TYPE = "KEY_SUB_TAB_PAGE_TYPE"
        const val KEY_LOCATION_SEARCH_SOURCE = "location_search_source"
        private const val PAGE_SIZE = 10

        /**
         * Null arguments are stored as null. createViewModel and subTabPageType read these keys
         * back.
         */
        fun newInstance(
            subTabParams: HashMap<String, String>?,
            pageTypeEnum: String? = null,
            locationSearchSource: LocationSearchSource? = null,
            postBodyParams: String? = null
        ): HomeListFragment = HomeListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_EXTRA_QUERY_PARAMS, subTabParams)
                putString(KEY_SUB_TAB_PAGE_TYPE, pageTypeEnum)
                putSerializable(KEY_LOCATION_SEARCH_SOURCE, locationSearchSource)
                putString(KEY_EXTRA_POST_BODY_PARAMS, postBodyParams)
            }
        }

        fun fetchInitialData(fragment: HomeListFragment) {
            // Unlike the instance method, this does nothing for a fragment that is not added.
            if (fragment.isAdded) {
                fragment.fetchInitialData()
            }
        }

        fun notifyCompletelyVisibleItem(fragment: HomeListFragment) {
            fragment.notifyCompletelyVisibleItem()
        }
    }
}
