/*
 * Hosts the auto-suggestion search screen inside a parent AutoSuggestionView. It reacts to
 * search-bar callbacks, drives an AutoSuggestViewModel, and renders the view model's LiveData
 * streams into a Container list, a sticky pill row, a floating pill and a loading or no-content
 * overlay. onCreate builds the view model with its repository, curator and shared recent-searches
 * database. onViewInflated wires the adapter and observers, then either seeds the search bar with
 * a passed text or loads the blank state. Typing flows through onTextChanged and
 * onAutoCompleteStateChanged into view-model fetches, which are held in pendingFetch while the tab
 * is hidden; search start, submit, clear and exit are logged, with a flat order-history event
 * replacing the generic tracker for the two O2 history page sources.
 */
package com.library.zomato.ordering.searchv14

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItem
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.db.RecentSearchesDB
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestDeeplinkRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestResRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestTextRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionGenericRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionSectionHeaderRenderer
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.renderers.SeparatorRenderer
import com.library.zomato.ordering.searchv14.source.SearchRepository
import com.library.zomato.ordering.searchv14.source.curators.AutoSuggestDataCurator
import com.library.zomato.ordering.searchv14.tracking.AutoSuggestionTracker
import com.library.zomato.ordering.searchv14.view.AutoSuggestionPaginationAdapter
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsListener
import com.library.zomato.ordering.searchv14.view.AutoSuggestionView
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.library.zomato.ordering.searchv14.viewholders.SearchListingRenderer
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestActionButtonCardRenderer
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChooserIntentHelper
import com.library.zomato.ordering.utils.MediaAndRoomInit
import com.library.zomato.ordering.utils.GenericCartRefreshEvent
import com.library.zomato.ordering.utils.OrderingEventKeys
import com.library.zomato.ordering.utils.PostbackSender
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.events.EventBus
import com.library.zomato.ordering.utils.AppEvents
import com.zomato.commons.events.EventObserver
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.Strings
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.zdatakit.utils.AppIntentUtils
import org.json.JSONObject
import java.util.Locale

/**
 * The fragment implements the search-bar, view-model, floating-pill, tabs and voice-result
 * callbacks itself, so this one instance is handed to the view model factory, the renderers and
 * the floating pill as their listener.
 */
class AutoSuggestionV14Fragment : LazyStubFragment(), SearchActionCallback,
    AutoSuggestViewModel.AutoSuggestCallbacks, FloatingPillView.ActionClickListener, AutoSuggestionTabsListener,
    VoiceListeningBottomsheet.ResultCallback {
    /**
     * Assigned in onViewInflated, and touching it earlier throws. This matters for callbacks such
     * as onTextCleared, which scroll it.
     */
    internal lateinit var searchRecyclerView: Container
    internal lateinit var stickyPillView: HorizontalPillView
    internal var floatingPillView: FloatingPillView? = null
    internal var viewModel: AutoSuggestViewModel? = null
    internal var adapter: UniversalAdapter? = null
    internal var parentListener: AutoSuggestionView? = null
    /**
     * Resolved once on first access and then cached, so it must not be read before onViewInflated
     * assigns stickyPillView. A later adapter swap on the pill view does not change this value.
     */
    internal val stickyAdapter by lazy { stickyPillView.adapter }
    /**
     * Holds the last query accepted by onAutoCompleteStateChanged and stays empty until a valid
     * query arrives.
     */
    internal var currentQuery = ""
    private var searchOverlay: NitroOverlay<NitroOverlayData>? = null
    private var searchBarPlaceholder: String = ResourceHelper.getString(R.string.start_typing)
    private var trackingInitModel: AutoSuggestionV14Activity.Companion.TrackingInitModel? = null
    /**
     * Regenerated in onCreate and again at the first typed character of each new search, so the
     * begin, submit and end events of one search share an id.
     */
    private var searchId: String? = null
    /**
     * Limits the begin_search event to one per search. It is cleared after the first
     * single-character text and set again only when onTextCleared receives a non-empty keyword.
     */
    private var shouldTrackBeginSearch = true
    /**
     * Read from the LOAD_CONTENT_WITH_DELAY argument, defaulting to true. It decides whether the
     * blank state loads after a 100 ms post or at once.
     */
    private var loadContentWithDelay = true
    internal var tabId: String? = null
    /**
     * Mirrors the last setUserVisibleHint value. While it is false, fetches are deferred and
     * getSearchParams returns null.
     */
    internal var isUserVisible = true
    /**
     * Set when a valid query arrives while the tab is hidden, so setUserVisibleHint can replay the
     * fetch once the tab is shown. It is cleared on fetch and on text clear.
     */
    internal var pendingFetch = false

    /**
     * Reloads the blank state on an O2 history refresh. It is subscribed only in onViewInflated
     * for O2 history sources and unsubscribed in onDestroyView.
     */
    private val eventListener = EventObserver { viewModel?.getBlankStateData() }

    /**
     * Reloads the blank state on a generic cart refresh. It is subscribed in onCreate and
     * unsubscribed in onDestroy, so it also fires while no view exists.
     */
    private val busListener = EventObserver { viewModel?.getBlankStateData() }

    /** Removes a blank-state section when a remove_snippet title button is tapped; lives like busListener. */
    private val removeSnippetListener = BlankStateObserver(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These two subscriptions are paired with the unsubscribes in onDestroy, not
        // onDestroyView.
        EventBus.subscribe(GenericCartRefreshEvent, busListener)
        EventBus.subscribe(AppEvents.REMOVE_SNIPPET_EVENT, removeSnippetListener)

        // A missing or differently typed argument leaves trackingInitModel null. Map-search
        // gating, search-bar-tap tracking and the initial search id then all fall back to their
        // null behaviour.
        trackingInitModel =
            arguments?.getSerializable("KEY_TRACKING_INIT_MODEL") as? AutoSuggestionV14Activity.Companion.TrackingInitModel
        searchBarPlaceholder = arguments?.getString("KEY_SEARCH_BAR_PLACEHOLDER") ?: searchBarPlaceholder

        searchId = Strings.randomId()

        val searchRepository = SearchRepository()
        val dataCurator = AutoSuggestDataCurator()
        val interactionProvider = SnippetInteractionProvider(
            requireActivity(),
            "key_interaction_source_auto_suggestion"
        )
        val applicationContext = requireActivity().applicationContext
        // Lazily creates the shared recent searches database
        val recentSearchesDB = RecentSearchesDB.instance ?: synchronized(RecentSearchesDB.Companion) {
            // Checks again inside the lock so two callers racing here build at most one database.
            // The built instance is published for every later caller.
            RecentSearchesDB.instance ?: MediaAndRoomInit.createRoomBuilder(
                applicationContext,
                RecentSearchesDB::class.java,
                RecentSearchesDB.DATABASE_NAME
            ).build().also { RecentSearchesDB.instance = it }
        }
        val factory = AutoSuggestViewModel.Factory(
            searchRepository,
            dataCurator,
            this,
            interactionProvider,
            recentSearchesDB
        )

        // The fragment is the ViewModelProvider owner, so the view model lives as long as the
        // fragment rather than its view. The factory runs only when no view model is stored yet.
        viewModel = ViewModelProvider(this, factory).get(AutoSuggestViewModel::class.java)
        viewModel?.setStrippedFilterInfo(
            arguments?.getSerializable("KEY_STRIPPED_FILTER_INFO") as? SearchData.StrippedFilterInfo
        )
        // An argument that is absent or not a HashMap is passed on as null.
        viewModel?.setExtraQueryParams(arguments?.getSerializable("KEY_EXTRA_QUERY_PARAMS") as? HashMap<String, String>)

        // Mic search is enabled when the micSearch preference holds any non-empty string. That
        // same string becomes the mic view's content description on the later line.
        val isMicEnabled = SharedPrefs.getString("micSearch", "") != ""
        val searchBar = parentListener?.getSearchBar()
        if (isMicEnabled) {
            searchBar?.setEnableMic(true)
            searchBar?.setMic {
                // Starts the system speech recognizer; the result is handled in onActivityResult
                try {
                    // A device without a speech recognizer throws here; the exception is logged
                    // and the tap does nothing further.
                    startActivityForResult(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 7)
                } catch (e: ActivityNotFoundException) {
                    JumboLogger.logException(e)
                }
            }
            searchBar?.getMicView()?.contentDescription = SharedPrefs.getString("micSearch", "")
        } else {
            searchBar?.setEnableMic(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the parent fragment does not implement AutoSuggestionView, parentListener stays
        // null and every call made through it becomes a no-op.
        parentListener = parentFragment as? AutoSuggestionView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(GenericCartRefreshEvent, busListener)
        EventBus.unsubscribe(AppEvents.REMOVE_SNIPPET_EVENT, removeSnippetListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyword must be read before parentListener is nulled on the next line. After that,
        // the search bar can no longer be reached for the search-ended event.
        val searchKeyword = parentListener?.getSearchBar()?.getText()
        parentListener = null
        GlowAnimations.stopGlow(null, "as_page_cta")
        // Paired with the conditional subscribe in onViewInflated, so this refresh listener never
        // outlives the view.
        EventBus.unsubscribe(OrderingEventKeys.O2_HISTORY_REFRESH, eventListener)

        val pageSource = viewModel?.getTriggerSource()
        val searchId: String? = this.searchId
        trackingInitModel?.pageType
        val additionalTrackingParams = getAdditionalTrackingParams()
        val trackingDataList = getTrackingDataList()

        // O2 history sources log a flat back event whose var1 is your_orders for O2_HISTORY and
        // order_history_tab for O2_HISTORY_TAB. Every other source, including null, reports the
        // search as ended.
        when (pageSource) {
            AutoSuggestionPageSource.O2_HISTORY, AutoSuggestionPageSource.O2_HISTORY_TAB -> {
                JumboLogger.trackEvent(
                    UIKitDataTrackerProviderImpl.buildEvent(
                        hashMapOf(
                            "ename" to "order_history_search_back",
                            "var1" to if (pageSource != AutoSuggestionPageSource.O2_HISTORY) "order_history_tab" else "your_orders",
                            "var2" to "history"
                        )
                    )
                )
            }
            else -> AutoSuggestionTracker.trackSearchEnded(searchId, searchKeyword, additionalTrackingParams, trackingDataList)
        }
    }

    /**
     * Steps run in a set order. The view model receives the tab parameters and trigger source, the
     * adapter is built, the list is configured with it, observers are attached, and only then is
     * content seeded. Results produced by that seeding therefore reach a ready list.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val containerView = view.findViewById<LinearLayout>(R.id.auto_suggest_animated_container)
        searchRecyclerView = view.findViewById(R.id.search_recyclerview)
        stickyPillView = view.findViewById(R.id.stickyPillView)
        val tabActionParams = arguments?.getSerializable("TAB_ACTION_PARAMS") as? ActionItemData
        viewModel?.processCustomActionParams(tabActionParams)
        tabId = arguments?.getString("TAB_ID")
        loadContentWithDelay = arguments?.getBoolean("LOAD_CONTENT_WITH_DELAY") ?: true
        // The trigger source must be set here because later lines in this method branch on it for
        // the refresh subscription and the bar-tapped event.
        viewModel?.setTriggerSource(arguments?.get("KEY_AUTO_SUGGESTION_PAGE_SOURCE") as? AutoSuggestionPageSource)
        viewModel?.let {
            // The fragment is the listener for the text, restaurant, section-header, deeplink and
            // generic renderers. The pill renderer is the only entry in the second list.
            val universalAdapter = UniversalAdapter(
                SnippetRendererFactory.createSnippetRenderers(
                    it,
                    listOf(
                        AutoSuggestTextRenderer(this),
                        AutoSuggestResRenderer(this),
                        AutoSuggestionSectionHeaderRenderer(this),
                        AutoSuggestDeeplinkRenderer(this),
                        AutoSuggestionGenericRenderer(this),
                        SeparatorRenderer(),
                        // The VM is the action button cards' listener.
                        AutoSuggestActionButtonCardRenderer(it),
                        SearchListingRenderer(viewModel),
                    ),
                    arrayListOf(
                        PillRenderer(viewModel)
                    )
                )
            )
            adapter = universalAdapter
            // Pagination requests are routed to the view model, while adapter interactions come
            // back to this fragment through AutoSuggestionAdapterInteraction.
            universalAdapter.setLoadMoreListener(AutoSuggestionPaginationAdapter(viewModel))
            adapter?.setInteractionListener(AutoSuggestionAdapterInteraction(this))
        }

        searchRecyclerView.apply {
            setCacheManager(DefaultCacheManager)
            setPlayerSelector(PlayerSelector.DEFAULT)
            addItemDecoration(
                SpacingItemDecoration(
                    // Each item's own spacing configuration; items without one get no spacing.
                    SpacingItemDecoration.SpacingProvider { position, _, _ ->
                        (this@AutoSuggestionV14Fragment.adapter?.getItem(position) as? SpacingConfigurationHolder)
                            ?.spacingConfiguration
                    }
                )
            )
            layoutManager = SpanLayoutConfigGridLayoutManager(
                context,
                itemLookup = ItemAtPositionProvider(this@AutoSuggestionV14Fragment)
            )
            setOnTouchListener(KeyboardDismissTouchListener(this@AutoSuggestionV14Fragment))
            // Assigned after the decoration and layout manager, using the adapter built above. It
            // stays null if the view model was missing.
            adapter = this@AutoSuggestionV14Fragment.adapter
        }

        searchOverlay = view.findViewById(R.id.searchNitroOverlay)

        // Autosuggest results replace the whole list and jump to the top. An error shows the
        // no-content overlay with reloadBlankState false.
        viewModel?.getAutoSuggestDataProvider()?.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    hideOverlay()
                    adapter?.setItems(resource.data ?: emptyList())
                    searchRecyclerView.scrollToPosition(0)
                }
                Resource.Status.LOADING -> showLoadingOverlay()
                Resource.Status.ERROR -> showNoContentOverlay(false)
                else -> Unit
            }
        }

        // Blank-state results also set the list's top padding from the first item, and a null data
        // list empties the list. An error passes true so that a retry reloads the blank state.
        viewModel?.getBlankStateDataProvider()?.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    hideOverlay()
                    adapter?.setItems(resource.data ?: emptyList())
                    searchRecyclerView.scrollToPosition(0)
                    updateRecyclerPadding(resource.data?.firstOrNull())
                }
                Resource.Status.LOADING -> showLoadingOverlay()
                Resource.Status.ERROR -> showNoContentOverlay(true)
                else -> Unit
            }
        }

        // Any payload that is not HorizontalPillRvData reaches the pill row as null.
        viewModel?.getPillsDataProvider()?.observe(viewLifecycleOwner) { pillsData ->
            stickyPillView.setData(pillsData as? HorizontalPillRvData)
        }

        viewModel?.getRemoveItemFromAutoSuggestAdapter()?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver(AdapterUpdateHandler(this))
        )

        viewModel?.getFloatingPillDataProvider()?.observe(viewLifecycleOwner) { floatingPillData ->
            floatingPillView?.setData(ZFloatingPillWidgetData.fromWidget(floatingPillData))
        }

        // A null value counts as not loading and hides the overlay.
        viewModel?.updateShimmerStatusLD?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) showLoadingOverlay() else hideOverlay()
        }

        viewModel?.getTabsDataLD()?.observe(viewLifecycleOwner) { tabsData ->
            parentListener?.setTabSnippet(tabsData)
        }

        // A null suggestion clears the bar. The cursor is then moved to the end of whatever text
        // the bar now holds.
        viewModel?.getAutoCompleteTextLiveData()?.observe(viewLifecycleOwner) { text ->
            parentListener?.getSearchBar()?.setText(text?.searchText?.text ?: "")
            parentListener?.getSearchBar()?.setSelection(parentListener?.getSearchBar()?.getText()?.length ?: 0)
        }

        val pageSource = viewModel?.getTriggerSource()
        // Only the two O2 history sources listen for history refreshes, and only while this view
        // exists.
        if (pageSource == AutoSuggestionPageSource.O2_HISTORY || pageSource == AutoSuggestionPageSource.O2_HISTORY_TAB) {
            EventBus.subscribe(OrderingEventKeys.O2_HISTORY_REFRESH, eventListener)
        }

        stickyPillView.listener = viewModel

        // The bar-tapped event is sent only when the opener passed a non-blank searchBarTappedKey.
        // The same value is reported as the text input mode.
        val trackingQueryString = trackingInitModel?.searchBarTappedKey
        if (!trackingQueryString.isNullOrBlank()) {
            val triggerSource = viewModel?.getTriggerSource()
            val searchId = trackingInitModel?.searchID
            val searchKeyword = currentQuery
            val textInputMode = trackingInitModel?.searchBarTappedKey
            when (triggerSource) {
                AutoSuggestionPageSource.O2_HISTORY, AutoSuggestionPageSource.O2_HISTORY_TAB -> {
                    JumboLogger.trackEvent(
                        UIKitDataTrackerProviderImpl.buildEvent(
                            hashMapOf(
                                "ename" to "order_history_search_bar_tapped",
                                "var1" to if (triggerSource != AutoSuggestionPageSource.O2_HISTORY) "order_history_tab" else "your_orders",
                                "var2" to "history"
                            )
                        )
                    )
                }
                else -> AutoSuggestionTracker.trackSearchBarTapped(
                    searchType = "SEARCH",
                    searchId = searchId,
                    searchKeyword = searchKeyword,
                    textInputMode = textInputMode
                )
            }
        }

        floatingPillView = view.findViewById(R.id.floating_pill)
        // The pill is 80% of the screen width; on a 1080 px wide screen that is 864 px.
        floatingPillView?.layoutParams?.width = (ViewUtils.getScreenWidth() * PILL_WIDTH_RATIO).toInt()
        floatingPillView?.setInteraction(this)

        // A TEXT argument is written into the search bar with the cursor at its end, in place of
        // loading the blank state here. Otherwise the blank state is fetched from the parent for
        // this tab, and piggyback data is set before it loads.
        val searchText = arguments?.getString("TEXT")
        if (searchText != null) {
            parentListener?.getSearchBar()?.apply {
                this.setText(searchText)
                this.setSelection(this.getText().length)
            }
        } else {
            val blankStateResponse = parentListener?.fetchBlankState(tabId)
            viewModel?.setUpPiggyBackedData(getPiggybackSearchData())
            if (loadContentWithDelay) {
                // The response is captured before the post, so the delayed load uses the data
                // obtained at inflation time.
                Handler(Looper.getMainLooper()).postDelayed({ loadBlankState(blankStateResponse) }, 100L)
            } else {
                loadBlankState(blankStateResponse)
            }
        }

        parentListener?.addTabsListener(this)
    }

    override fun getLayoutResourceId() = R.layout.fragment_auto_suggest_v14

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 7 is the request code of the speech recognizer started from the mic
        if (requestCode == 7 && data != null && resultCode == Activity.RESULT_OK) {
            // Only the first recognizer result is used. A missing or empty list writes an empty
            // text and tracks an empty string together with the device language.
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            parentListener?.getSearchBar()?.setText(results?.let { ListUtils.getItemSafely(0, it) } ?: "")
            val language = Locale.getDefault().language
            LocationAnalytics.trackVoiceSearch(language, results?.let { ListUtils.getItemSafely(0, it) } ?: "")
            parentListener?.getSearchBar()?.setSelection(parentListener?.getSearchBar()?.getText()?.length ?: 0)
        }
    }

    /**
     * Shows the title from the piggyback data's first right-icon header, falling back to the
     * KEY_LOCATION_TITLE_DATA argument. It then replays any fetch deferred while the tab was
     * hidden, using the search bar's current text rather than currentQuery.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
        if (isVisibleToUser) {
            parentListener?.let { listener ->
                val actionData = getPiggybackSearchData()?.rightIcons
                    ?.let { ListUtils.getItemSafely(0, it) }
                    ?.clickAction?.actionData
                val openSearchData = actionData as? OpenSearchClickActionData
                val title = openSearchData?.headerData?.title?.text
                    ?: arguments?.getString("KEY_LOCATION_TITLE_DATA")
                listener.setSearchText(title)
            }
        }

        if (isVisibleToUser && pendingFetch) {
            pendingFetch = false
            val searchQuery = parentListener?.getSearchBar()?.getText()
            if (isValidQuery(searchQuery)) {
                onAutoCompleteStateChanged(false, searchQuery)
            }
        }
    }

    /**
     * O2 history sources return before any submit tracking. Other sources log a search action with
     * the current id, keyword and app metadata, and a logging failure is reported rather than
     * thrown.
     */
    override fun onSearchSubmitted(searchQuery: String?) {
        val pageSource = this.viewModel?.getTriggerSource()
        val searchId: String? = this.searchId
        this.trackingInitModel?.pageType
        val additionalTrackingParams: String? = this.getAdditionalTrackingParams()
        val trackingDataList: List<TrackingData>? = this.getTrackingDataList()

        if (pageSource == AutoSuggestionPageSource.O2_HISTORY || pageSource == AutoSuggestionPageSource.O2_HISTORY_TAB) return

        val jsonObject = JSONObject()
        AutoSuggestionTracker.addBaseParams(jsonObject)
        AutoSuggestionTracker.putValue(jsonObject, "search_id", searchId)
        AutoSuggestionTracker.putValue(jsonObject, "keyword", searchQuery)
        AutoSuggestionTracker.putValue(jsonObject, "action", "search")
        AutoSuggestionTracker.putValue(
            jsonObject,
            "app_metadata",
            AutoSuggestionTracker.getAppMetadata(null, additionalTrackingParams)
        )
        AutoSuggestionTracker.addAppsEventMetaData(jsonObject, trackingDataList)
        try {
            JumboLogger.logJsonEvent("zautosuggestion_events_log", "", jsonObject)
        } catch (e: Exception) {
            JumboLogger.logException(e)
        }
    }

    /**
     * begin_search fires only for a one-character text while shouldTrackBeginSearch is set. For
     * example, typing p starts a search with a fresh id, but pi or a pasted pizza does not. Every
     * call, tracked or not, hides the blank state and cancels both in-flight view-model calls.
     */
    override fun onTextChanged(q: String?) {
        if (q != null) {
            val searchKeyword = if (q.length == 1) q else null
            if (searchKeyword != null && shouldTrackBeginSearch) {
                searchId = Strings.randomId()
                shouldTrackBeginSearch = false

                val pageSource = this.viewModel?.getTriggerSource()
                val searchId: String? = this.searchId
                // The app metadata carries the id the screen was opened with, while search_id
                // carries the id generated just above.
                val initialSearchId: String? = this.trackingInitModel?.searchID
                this.trackingInitModel?.pageType
                val additionalTrackingParams: String? = this.getAdditionalTrackingParams()
                val trackingDataList: List<TrackingData>? = this.getTrackingDataList()

                when (pageSource) {
                    AutoSuggestionPageSource.O2_HISTORY, AutoSuggestionPageSource.O2_HISTORY_TAB -> {
                        JumboLogger.trackEvent(
                            UIKitDataTrackerProviderImpl.buildEvent(
                                hashMapOf(
                                    "ename" to "order_history_search_started",
                                    "var1" to if (pageSource != AutoSuggestionPageSource.O2_HISTORY) "order_history_tab" else "your_orders",
                                    "var2" to "history"
                                )
                            )
                        )
                    }
                    else -> {
                        val jsonObject = JSONObject()
                        AutoSuggestionTracker.addBaseParams(jsonObject)
                        AutoSuggestionTracker.putValue(jsonObject, "search_id", searchId)
                        AutoSuggestionTracker.putValue(jsonObject, "keyword", searchKeyword)
                        AutoSuggestionTracker.putValue(jsonObject, "action", "begin_search")
                        AutoSuggestionTracker.putValue(
                            jsonObject,
                            "app_metadata",
                            AutoSuggestionTracker.getAppMetadata(initialSearchId, additionalTrackingParams)
                        )
                        AutoSuggestionTracker.addAppsEventMetaData(jsonObject, trackingDataList)
                        try {
                            JumboLogger.logJsonEvent("zautosuggestion_events_log", "", jsonObject)
                        } catch (e: Exception) {
                            JumboLogger.logException(e)
                        }
                    }
                }
            }
        }

        parentListener?.setBlankState(false)

        this.viewModel?.cancelPreviousCall()
        this.viewModel?.cancelAutoCompletePreviousCall()
    }

    override fun onTextCleared(searchKeyword: String?) {
        // A null or empty keyword returns at once. Nothing is tracked and the begin-search gate is
        // not re-armed.
        if (searchKeyword == null || searchKeyword.isEmpty()) return

        shouldTrackBeginSearch = true
        val pageSource = this.viewModel?.getTriggerSource()
        val searchId: String? = this.searchId
        this.trackingInitModel?.pageType
        val additionalTrackingParams: String? = this.getAdditionalTrackingParams()
        val trackingDataList: List<TrackingData>? = this.getTrackingDataList()

        when (pageSource) {
            AutoSuggestionPageSource.O2_HISTORY, AutoSuggestionPageSource.O2_HISTORY_TAB -> {
                JumboLogger.trackEvent(
                    UIKitDataTrackerProviderImpl.buildEvent(
                        hashMapOf(
                            "ename" to "order_history_search_clear",
                            "var1" to if (pageSource != AutoSuggestionPageSource.O2_HISTORY) "order_history_tab" else "your_orders",
                            "var2" to "history"
                        )
                    )
                )
            }
            else -> AutoSuggestionTracker.trackSearchEnded(
                searchId,
                searchKeyword,
                additionalTrackingParams,
                trackingDataList
            )
        }

        // Resets the view model's query and call, and drops any fetch deferred while the tab was
        // hidden, so clearing the text cannot later replay a stale query.
        viewModel?.resetSearchQuery()
        viewModel?.cancelPreviousCall()
        pendingFetch = false

        // Reuses the last blank-state result when it has items, so clearing the text restores that
        // list without a new request and adjusts padding from its first item. Without such a
        // result the list is emptied.
        val blankStateData = viewModel?.getBlankStateDataProvider()?.getValue()
            ?.takeIf { !it.data.isNullOrEmpty() }
        if (blankStateData != null) {
            adapter?.setItems(blankStateData.data!!)
            searchRecyclerView.scrollToPosition(0)
            val items = blankStateData.data
            if ((items?.size ?: 0) > 0) {
                updateRecyclerPadding(items?.get(0))
            }
            return
        }
        adapter?.clearItems()
    }

    /**
     * Cancel and reset both ask the view model for the blank state with no preloaded response.
     */
    override fun onSearchCancelled() {
        viewModel?.getBlankStateData()
    }

    override fun onSearchFilterApplied(
        searchFilterDeeplink: String?,
        appliedFilters: List<ActionItemData>?,
        s: String?
    ) {
        // Opens the filter deeplink with the auto-suggestion interaction source and the raw params
        // s. Nothing happens when the fragment has no context.
        this.context?.apply {
            AppIntentUtils.openDeepLink(
                this,
                searchFilterDeeplink,
                bundleOf(
                    "key_interaction_source" to "key_interaction_source_auto_suggestion",
                    "key_interaction_deeplink_params" to s
                )
            )

            // This return leaves only the apply block, so a null filter list just skips the
            // postbacks.
            if (appliedFilters == null) return@apply

            // Each applied filter whose action is an API call with a url fires a postback. Missing
            // post params are sent as an empty string, and any other action type is ignored.
            for (action in appliedFilters) {
                if (action.actionData is ApiCallActionData) {
                    (action.actionData as ApiCallActionData).url?.let { url ->
                        PostbackSender.sendPostback(
                            url,
                            (action.actionData as ApiCallActionData).postParams ?: ""
                        )
                    }
                }
            }
        }
    }

    override fun onSearchReset() {
        viewModel?.getBlankStateData()
    }

    override fun onActionClick(actionData: ActionItemData) {
        // Nothing happens while the activity is missing, finishing or destroyed; otherwise the
        // keyboard is hidden before the action is resolved.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            KeyboardPaddingHelper.hideKeyboardForActivity(it)
            resolveActionItem(actionData, it, null, null)
        }
    }

    /**
     * Uses the same activity guard as onActionClick, and a null action is passed straight to
     * resolveActionItem.
     */
    override fun onActionItemSelected(actionData: ActionItemData?) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            KeyboardPaddingHelper.hideKeyboardForActivity(it)
            resolveActionItem(actionData, it, null, null)
        }
    }

    override fun onSuggestionSelected(position: Int) {
        stickyAdapter?.notifyItemChanged(position)
        stickyPillView.adapter?.notifyItemChanged(position)
    }

    /**
     * The voice bottom sheet result replaces the search text and puts the cursor at its end, but
     * only while the activity is alive.
     */
    override fun onResult(input: String) {
        if (activity?.takeIf { !it.isFinishing && !it.isDestroyed } != null) {
            parentListener?.getSearchBar()?.setText(input)
            parentListener?.getSearchBar()?.setSelection(parentListener?.getSearchBar()?.getText()?.length ?: 0)
        }
    }

    /**
     * Prefers the view model's tracking data for tabId and falls back to the TAB_TRACKING_DATA
     * argument. Returns null when neither is present.
     */
    private fun getTrackingDataList(): List<TrackingData>? {
        val trackingData = viewModel?.getTrackingDataForSelectedTab(tabId)
            ?: (arguments?.get("TAB_TRACKING_DATA") as? AtomicTrackingInteraction)
        return trackingData?.appsEventMetaDataList
    }

    /**
     * Returns false when no tracking init model was passed.
     */
    override fun isSearchEnabled(): Boolean = trackingInitModel?.isMap ?: false

    /**
     * Re-sends the search bar's current text as a query through dispatchQuery.
     */
    override fun clearSuggestions() {
        parentListener?.getSearchBar()?.let { searchBar ->
            searchBar.dispatchQuery(searchBar.editText.text.toString())
        }
    }

    /**
     * Returns the current search id, or an empty string when none is set.
     */
    override fun getQueryText() = searchId ?: ""

    override fun getSearchSource() = tabId ?: ""

    override fun getSearchParams(): Map<String, *>? {
        // Returns null while the tab is hidden, so only the visible tab supplies a post body.
        return if (isUserVisible) viewModel?.createPostBodyMap() else null
    }

    /**
     * Follows the same path as the title lookup in setUserVisibleHint: the first right icon's
     * click action, used only when it is an OpenSearchClickActionData.
     */
    private fun getAdditionalTrackingParams(): String? {
        val actionData = getPiggybackSearchData()?.rightIcons
            ?.let { ListUtils.getItemSafely(0, it) }
            ?.clickAction?.actionData
        return (actionData as? OpenSearchClickActionData)?.additionalTrackingParams
    }

    private fun getPiggybackSearchData(): AutoSuggestionStateProviderData? =
        (arguments?.get("KEY_PIGGYBACK_SEARCH_DATA") as? AutoSuggestionStateProviderData)

    internal fun hideOverlay() {
        searchOverlay?.visibility = View.GONE
        searchOverlay?.setOverlayType(0)
    }

    internal fun updateRecyclerPadding(snippet: UniversalRvData?) {
        // Because && binds tighter than ||, a section header gets the base top padding only while
        // the sticky pill row is gone. The text, tag and order-history snippets get the base
        // padding regardless, and everything else, null included, gets the femto spacing. Only the
        // top padding changes.
        if (stickyPillView.visibility == View.GONE && snippet is AutoSuggestionSectionHeaderRenderer.Data ||
            snippet is ZTextViewItemRendererData ||
            snippet is TagLayoutDataType1 ||
            snippet is OrderHistorySnippetType2Data
        ) {
            searchRecyclerView.setPaddingRelative(
                searchRecyclerView.paddingStart,
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                searchRecyclerView.paddingEnd,
                searchRecyclerView.paddingBottom
            )
        } else {
            searchRecyclerView.setPaddingRelative(
                searchRecyclerView.paddingStart,
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                searchRecyclerView.paddingEnd,
                searchRecyclerView.paddingBottom
            )
        }
    }

    /**
     * The glow stops on every call, even for empty text. A valid query resets the postback params
     * and becomes currentQuery; it is fetched at once when visible or parked in pendingFetch
     * otherwise.
     */
    override fun onAutoCompleteStateChanged(
        isFromSuggestion: Boolean?,
        searchText: String?
    ) {
        GlowAnimations.stopGlow(null, "as_page_cta")
        if (searchText == null || searchText.isEmpty()) {
            return
        }
        if (isValidQuery(searchText)) {
            viewModel?.resetPostBackParams()
            currentQuery = searchText
            if (isUserVisible) {
                pendingFetch = false
                viewModel?.triggerAutoSuggestionFetch(searchText, isFromSuggestion)
            } else {
                pendingFetch = true
            }
        }
    }

    /**
     * reloadBlankState is true for blank-state errors and false for autosuggest errors, and it is
     * handed to OverlayActionListener together with this fragment. The no-content type depends on
     * whether the network is connected.
     */
    internal fun showNoContentOverlay(reloadBlankState: Boolean) {
        searchOverlay?.setItem(
            NitroOverlayData().apply {
                setSizeType(1)
                setOverlayType(1)
                setNoContentViewData(NoContentViewState().apply {
                    type = if (NetworkUtils.isNetworkConnected()) 1 else 0
                })
            }
        )
        searchOverlay?.setOverlayClickInterface(OverlayActionListener(reloadBlankState, this))
        searchOverlay?.visibility = View.VISIBLE
    }

    internal fun showLoadingOverlay() {
        // Replaces whatever item the overlay held and makes it visible; hideOverlay reverses this.
        searchOverlay?.setItem(
            NitroOverlayData().apply {
                setOverlayType(2)
                setProgressBarType(0)
                setSizeType(1)
            }
        )
        searchOverlay?.visibility = View.VISIBLE
    }

    /**
     * A valid query already in the search bar starts an autosuggest fetch first. The blank state
     * is then requested with the given response either way.
     */
    internal fun loadBlankState(response: SearchBlankStateAPIResponse?) {
        val searchText = parentListener?.getSearchBar()?.getText()
        if (isValidQuery(searchText)) {
            onAutoCompleteStateChanged(false, searchText)
        }
        viewModel?.getBlankStateData(response)
    }

    companion object {
        const val PILL_WIDTH_RATIO = 0.8f

        /**
         * Null always fails. Text longer than one character passes, so ab is valid. A single
         * character passes only if ChooserIntentHelper.containsSymbol accepts it.
         */
        fun isValidQuery(query: String?): Boolean {
            return query != null && (query.length > 1 || ChooserIntentHelper.containsSymbol(query))
        }
    }
}
