/*
 * Hosts the home feed screen by building a grid RecyclerView through
 * BaseRecyclerViewInitializerImpl and FeedViewModel. In onFragmentVisible it wires the cart and
 * promotion strips, swipe refresh, the search bar, and LiveData observers for feed, cart,
 * search-history and expand/collapse events. The recycler helper is built lazily on first use and
 * needs the binding and activity, so it must not be touched before the view exists. State shared
 * across callbacks includes isOffloadingFeed, which the spacing decorator reads, and the strip
 * bindings, which exist only when a SnippetRenderer takes the strip. The attached context may act
 * as FeedResponseListener and FeedStatusCallback, and actions of type fetch_api are sent to the
 * view model through accept.
 */
package com.daldelia.quickdelivery.ui.screens.feed.views

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.AdapterInitializer
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageDataProvider
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.calvizo.calvizoCommonsKit.utils.util.LiveDataHolder
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.ActivityStackLifecycleCallbacks
import com.daldelia.quickdelivery.base.BackgroundServiceManager
import com.daldelia.quickdelivery.base.ViewModelProviderFactory
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.ActionItemFilter
import com.daldelia.quickdelivery.common.helpers.InformationStripRules
import com.daldelia.quickdelivery.common.helpers.StripColorCallback
import com.daldelia.quickdelivery.common.helpers.handleInformationStripUpdates
import com.daldelia.quickdelivery.databinding.GenericCartButtonBinding
import com.daldelia.quickdelivery.databinding.InformationStripBinding
import com.daldelia.quickdelivery.databinding.QdFragmentFeedBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalAerobarProvider
import com.daldelia.quickdelivery.service.database.preferences.GsonValueMapper
import com.daldelia.quickdelivery.service.database.preferences.PreferencesItem
import com.daldelia.quickdelivery.ui.screens.feed.FeedViewModel
import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse
import com.daldelia.quickdelivery.ui.screens.feed.utils.FeedStatusCallback
import com.daldelia.quickdelivery.ui.screens.feed.utils.HostAppItemReplacer
import com.daldelia.quickdelivery.ui.screens.feed.utils.PromiseTimeDataBinder
import com.daldelia.quickdelivery.ui.screens.feed.utils.UniversalSpacingDecorator
import com.daldelia.quickdelivery.ui.screens.searchListing.models.RecentSearches
import com.daldelia.quickdelivery.ui.screens.searchListing.utils.RecentSearchesWildcardListType
import com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingActivity
import com.daldelia.quickdelivery.ui.utils.showCartStrip
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.AppUtils
import com.library.zomato.ordering.utils.ThemeUtils
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.ResourceHelper as ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.RvScrollHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.interfaces.TopLevelNavigable
import com.zomato.ui.lib.utils.LifecycleProvider
import com.zomato.ui.lib.utils.SnippetRenderer
import java.lang.reflect.Type

/**
 * Implements TopLevelNavigable for scroll-to-top, ActionItemFilter to intercept fetch_api actions,
 * StripColorCallback to recolor the cart strip, and PageDataProvider to supply the feed request
 * parameters.
 */
class FeedFragment :
    ViewBindingFragment<QdFragmentFeedBinding>(),
    TopLevelNavigable,
    ActionItemFilter,
    StripColorCallback,
    PageDataProvider {

    /**
     * Becomes true once a first feed response flags offloading for the host type handled there,
     * and no shown code sets it back. The spacing decorator reads it through a lambda, so layouts
     * after the change see it.
     */
    private var isOffloadingFeed = false
    /**
     * Both bindings are set only when a SnippetRenderer parent or context takes the strip.
     * Otherwise they stay null and the strips inside this fragment's own layout are used.
     */
    internal var bottomStripBinding: GenericCartButtonBinding? = null
    internal var promotionStripBinding: InformationStripBinding? = null
    /**
     * Root of the separately inflated strip layout handed to the SnippetRenderer. The slide
     * animation at the end of onFragmentVisible moves this view.
     */
    private var bottomStripLayout: LinearLayout? = null

    /**
     * Taken from the attached context in onAttach. It is null when the context does not implement
     * the interface, and every call on it goes through a safe call.
     */
    private var feedResponseListener: FeedResponseListener? = null
    private var feedPageListener: FeedStatusCallback? = null

    /**
     * Reset to 0 each time the first feed response arrives for the host type handled there.
     */
    var scrollOffset = 0

    /**
     * Built on first access, which calls binding and requireActivity. The call to
     * recyclerViewInitializer.init() in onFragmentVisible is its first use shown.
     */
    private val baseRvView: BaseRecyclerViewInitializerImpl<FeedResponse> by lazy {
        BaseRecyclerViewInitializerImpl(
            recyclerView = binding.qdRv,
            lifecycleOwner = this,
            viewModel = viewModel,
            verticalRenders = SnippetRendererFactory.buildDefaultRenderers(viewModel),
            activity = requireActivity(),
            itemDecorationProvider = ::getSpacingConfigProvider,
            loadingErrorOverlay = binding.loadingErrorOverlay,
            stickyOverlay = binding.stickyOverlay,
            stickyOverlayUtils = HostAppItemReplacer {
                // The sticky overlay gets the same top offset that is used for the swipe-refresh
                // indicator.
                getVisibleTopOffset()
            },
            layoutManager = object : SpanLayoutConfigGridLayoutManager(
                requireContext(),
                itemLookup = object : SpanLayoutConfigGridLayoutManager.ItemLookup {
                    // The layout manager looks up items by position through the adapter of the
                    // same initializer it is being passed to.
                    override fun getItemAtPosition(position: Int): Any? {
                        return recyclerViewInitializer.adapter.getItemAt(position)
                    }
                }
            ) {
                // Overridden so that smooth scrolls use the custom speed below instead of the
                // default scroller.
                override fun smoothScrollToPosition(
                    recyclerView: RecyclerView?,
                    state: RecyclerView.State?,
                    position: Int
                ) {
                    val smoothScroller =
                        object : LinearSmoothScroller(activity) {
                            // Returns milliseconds per pixel as 50 divided by densityDpi. At 480
                            // dpi that is about 0.104 ms, so a 1000-pixel scroll takes about 104
                            // ms. A null DisplayMetrics divides by 1 instead.
                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                                val DENSITY = 50f
                                return DENSITY / (displayMetrics?.densityDpi?.toFloat() ?: 1f)
                            }
                        }
                    smoothScroller.targetPosition = position
                    startSmoothScroll(smoothScroller)
                }
            }
        )
    }

    /**
     * Created through ViewModelProviderFactory wrapping FeedViewModelFactory(this). Because the
     * ViewModelProvider is scoped to this fragment, it returns the same instance while the
     * fragment's view-model store lives.
     */
    internal val viewModel: FeedViewModel by lazy {
        val viewModelFactory = ViewModelProviderFactory(
            FeedViewModel::class.java,
            FeedViewModelFactory(this)
        )
        ViewModelProvider(this, viewModelFactory).get(FeedViewModel::class.java)
    }

    /**
     * Exposes baseRvView through the AdapterInitializer interface, so every read returns the same
     * lazy instance.
     */
    private val recyclerViewInitializer: AdapterInitializer
        get() = baseRvView

    /**
     * Returns 0 when there is no FeedStatusCallback or its column count is not positive. Otherwise
     * it adds the column count to the top of the window's visible frame; for example, a count of 2
     * with a frame top of 72 gives 74.
     */
    private fun getVisibleTopOffset(): Int {
        return feedPageListener?.getColumnCount()
            ?.takeIf { it > 0 }
            ?.let { columnCount ->
                val r = Rect()
                requireActivity().window.decorView.getWindowVisibleDisplayFrame(r)
                columnCount + r.top
            } ?: 0
    }

    override fun getThemeResId(): Int? {
        return R.style.QDBaseTheme
    }

    override fun getBindingInflater(): (
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ) -> QdFragmentFeedBinding =
         QdFragmentFeedBinding::inflate

    override fun getViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun getVisitTrackMode(): ScreenVisitTrackMode? {
        return ScreenVisitTrackMode.MANUAL
    }

    override fun getPageName(): String? {
        return ScreenEventName.Homepage.event
    }

    override fun getAttributes(): HashMap<String, Any>? {
        return null
    }

    /**
     * Passes a lambda rather than the current value, so the decorator reads isOffloadingFeed as it
     * changes.
     */
    override fun createSpacingConfig(adapter: UniversalAdapter): SpacingHelper {
        return UniversalSpacingDecorator(adapter) { isOffloadingFeed }
    }

    /**
     * Returns null when NetworkUtils.isPartnerAppInstalled returns null. Otherwise the map always
     * has template_version set to 9 and the install flag as a string, plus layout_id when a
     * QuicklinkFeedModel in the arguments carries one.
     */
    override fun getPageData(): ApiParams? {
        val queryParamsMap = mutableMapOf("template_version" to "9")
        // A missing or differently typed model argument yields null, which leaves layout_id out of
        // the map.
        val quicklinkFeedModel =
            arguments?.getSerializable("model") as?
                FeedActivity.QuicklinkFeedModel

        val layoutId = quicklinkFeedModel?.layoutId
        val isInstalled = NetworkUtils.isPartnerAppInstalled(context)
        return isInstalled?.let {
            queryParamsMap["is_calvizo_app_installed"] = it.toString()
            layoutId?.let { lid ->
                queryParamsMap["layout_id"] = lid
            }
            ApiParams(queryParamsMap = queryParamsMap)
        }
    }

    /**
     * Initializes the recycler helper before any observer below can read its adapter, and saves
     * the activity stack state.
     */
    override fun onFragmentVisible() {
        recyclerViewInitializer.init()
        QuickDeliveryLib.activityLifecycleHandler.saveStackState()

        binding.apply {
            qdSwipeRefreshLayout.setColorSchemeColors(
                ThemeUtils.resolveThemeColor(
                    R.attr.themeColor500,
                    requireContext()
                )
            )
            // The search bar starts hidden for this host type. For the other type, the first feed
            // response decides its visibility.
            if (HostAppState.getHostAppType() == HostAppType.CALVIZO) {
                qdFeedSearchBar.visibility = View.GONE
            }
        }

        binding.qdRv.itemAnimator = ReuseAllItemAnimator()
        // A parent fragment takes priority over the context. Whichever one is a SnippetRenderer
        // receives a detached strip layout in place of the strip inside this fragment's binding.
        val snippetRenderer = (parentFragment ?: context) as? SnippetRenderer

        if (snippetRenderer != null) {
            binding.bottomStrip.root.visibility = View.GONE
            val stripLayout = LayoutInflater.from(context)
                .inflate(R.layout.qd_feed_cart_strip, null, false)

            // Both lookups throw NullPointerException, including the resource name, if the
            // inflated qd_feed_cart_strip layout lacks the id.
            val bottomStripView: View = ViewFinder.findChildViewById<View>(R.id.bottom_strip, stripLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(stripLayout.resources.getResourceName(R.id.bottom_strip))
                )
            val bottomStrip = GenericCartButtonBinding.bind(bottomStripView)
            val promotionStripView: View = ViewFinder.findChildViewById<View>(R.id.promotion_strip, stripLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(stripLayout.resources.getResourceName(R.id.promotion_strip))
                )
            val promotionStrip = InformationStripBinding.bind(promotionStripView)

            bottomStripBinding = bottomStrip
            promotionStripBinding = promotionStrip
            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            bottomStripLayout = stripLayout as LinearLayout
            bottomStripLayout?.let { snippetRenderer.bindView(it) }
            // Posted to the main looper so that strip setup runs after the current main-thread
            // work, which means after bindView has already been called. The bindings are read
            // again inside the post, so a null binding at that time skips its call.
            Handler(Looper.getMainLooper())
                .post {
                    bottomStripBinding?.showCartStrip(
                        this,
                        universalUpdateEvent = viewModel.universalListUpdateEvent
                    )
                    promotionStripBinding?.handleInformationStripUpdates(
                        this,
                        activity as? LifecycleProvider
                    )
                }
        } else {
            // Without a renderer, the strips inside this fragment's own layout get the same setup
            // immediately.
            binding.bottomStrip.showCartStrip(
                this,
                universalUpdateEvent = viewModel.universalListUpdateEvent
            )
            binding.promotionStrip.handleInformationStripUpdates(
                this,
                activity as? LifecycleProvider
            )
        }

        binding.qdRv.addOnScrollListener(FeedScrollListener(this))

        // Only an explicit false stops the spinner; true or null leaves it as it is.
        viewModel.isSwipeRefreshLayoutTriggered().observe(viewLifecycleOwner) { isRefreshing ->
            if (isRefreshing == false) binding.qdSwipeRefreshLayout.setRefreshing(false)
        }
        // Every pre-transformation emission notifies the attached FeedResponseListener, and the
        // data itself is ignored.
        viewModel.preTransformationData.observe(viewLifecycleOwner) { data ->
            feedResponseListener?.onFeedResponse()
        }
        // Handles only one host app type; for any other type, the response is ignored here.
        viewModel.firstFeedResponseData.observe(viewLifecycleOwner) { response ->
            if (HostAppState.getHostAppType() == HostAppType.ZOMATO) {
                // An offloading feed wipes the stored cart: cart_id and promo_code become empty,
                // cart_created_time becomes -1, the cart database is cleared, and the
                // information-strip rules are set to null.
                val isOffloading = response?.meta?.isBInZOffloadingFeed == true
                if (isOffloading) {
                    CommitPreferencesHelper.run {
                        putString("cart_id", "")
                        putString("promo_code", "")
                        synchronized(this) {
                            prefs?.edit()?.putLong("cart_created_time", -1L)?.apply()
                        }
                    }
                    QuickDeliveryLib.cartDBManager.clearCart()
                    InformationStripRules.ruleSetLiveData.postValue(null)
                    isOffloadingFeed = true
                }

                scrollOffset = 0
                // The status bar theme comes from the response's layout config, and a null
                // response passes nulls.
                feedPageListener?.onStatusBarChanged(
                    response?.meta,
                    response?.layoutConfig?.statusBar?.theme
                )
                // With an offset of 74, the indicator rests at 74 and pulls to 133, because 74
                // times 1.8 is 133.2 and toInt truncates.
                binding.qdSwipeRefreshLayout.setProgressViewOffset(
                    false,
                    getVisibleTopOffset(),
                    (getVisibleTopOffset() * 1.8).toInt(),
                )
                // Widget type 136 is the search bar widget
                val searchWidget = response?.objects?.find { it.type == 136 }
                // Each emission decides the visibility again, so a response without the search
                // widget hides the bar.
                if (searchWidget != null) {
                    binding.qdFeedSearchBar.visibility = View.VISIBLE
                    context?.let {
                        binding.qdFeedSearchBar.setIconColor(
                            ThemeUtils.resolveThemeColor(
                                R.attr.themeColor500,
                                it
                            )
                        )
                    }
                } else {
                    binding.qdFeedSearchBar.visibility = View.GONE
                }
            }
        }
        // A non-null order detail initializes CrystalAerobarProvider with the current activity.
        // Nothing happens when no activity is attached.
        viewModel.placedOrdersDetail.observe(this) {
            it?.let {
                activity?.let { act ->
                    CrystalAerobarProvider.initCrystal(it, act)
                }
            }
        }
        // Each emitted identifier toggles that snippet between expanded and collapsed.
        viewModel.expandCollapseEventLd.observe(this) { snippetIdentifier ->
            handleExpandCollapse(snippetIdentifier)
        }
        // Refreshes the promise-time widget whenever the background state reports true.
        BackgroundServiceManager.backgroundStateView.observe(viewLifecycleOwner) {
            if (it) viewModel.refreshPTWidget()
        }
        viewModel.promiseTimeSnippetData.observe(this) {
            // A new PromiseTimeDataBinder is created for each emission and given the current
            // adapter.
            val binder = PromiseTimeDataBinder(it)
            binder.setAdapter(recyclerViewInitializer.adapter)
        }

        val preferencesDBManager = QuickDeliveryLib.preferencesDBManager
        val type: Type = RecentSearchesWildcardListType().type
        // Preference items flow into LiveData and are mapped by GsonValueMapper to a List of
        // RecentSearches using the wildcard list type. The result then passes through a second
        // mediation with an identity mapping.
        val recentSearchHistoryLiveData =
            AppCommunicator.mediateLiveData(
                AppCommunicator.mediateLiveData(
                    preferencesDBManager.preferencesDao.observeItems().asLiveData(),
                    GsonValueMapper<PreferencesItem?, List<RecentSearches>>(type, null)
                )
            ) { it }

        recentSearchHistoryLiveData.observe(this) { listOfSearchString ->
            viewModel.onSearchHistoryStringsChange(listOfSearchString)
        }

        // Runs any actions the backend fetch returned against the current activity. Null data or
        // null actions do nothing.
        viewModel.fetchApiLiveData.observe(viewLifecycleOwner) { data ->
            data?.actions?.let { action ->
                ActionManager.performActions(activity, action)
            }
        }

        // Any emission triggers a refresh, and the string value itself is not read.
        LiveDataHolder.stringLiveData.observe(this) {
            viewModel.fetchRefreshData()
        }

        binding.qdFeedSearchBar.setCompleteSearchBarClickListener {
            val searchSegueIntent = Intent(activity, SearchListingActivity::class.java)
            startActivity(searchSegueIntent)
        }
        binding.qdSwipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchRefreshData()
        }

        // Leaves the method if the activity is gone. An activity that is not a LifecycleProvider
        // just skips the strip animation.
        val viewModelProvider = (activity ?: return) as? LifecycleProvider
        viewModelProvider?.getLifecycleOwner()?.observe(viewLifecycleOwner) {
            // True slides the detached strip up by the size_56 dimension over 300 ms, and any
            // other value slides it back to 0. The equality checks skip the animation when the
            // strip is already in place. With no renderer, bottomStripLayout is null and nothing
            // moves.
            if (it == true) {
                bottomStripLayout?.run {
                    val translationPosition =
                        -ResourceUtils.getDimensionPixelOffset(R.dimen.size_56).toFloat()
                    if (translationPosition != translationY) {
                        ObjectAnimator.ofFloat(this, "translationY", translationPosition).apply {
                            duration = 300L
                            start()
                        }
                    }
                }
            } else {
                bottomStripLayout?.run {
                    val translationPosition = 0f
                    if (translationPosition != translationY) {
                        ObjectAnimator.ofFloat(this, "translationY", translationPosition).apply {
                            duration = 300L
                            start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Claims every fetch_api action and returns true even when its data is not
     * QdFetchApiActionData, in which case nothing is called. Any other type returns false.
     */
    override fun accept(it: ActionItemData?): Boolean {
        if (it?.actionType == "fetch_api") {
            (it?.actionData as? QdFetchApiActionData)?.let {
                viewModel.callBackendActionApi(it)
            }
            return true
        }
        return false
    }

    override fun getScreenType(): ScreenType? {
        return ScreenType.Home
    }

    /**
     * Returns false without scrolling unless the fragment is attached and resumed. Otherwise it
     * hands scroll-to-top to RvScrollHelper and reports the request as handled.
     */
    override fun goToTopLevel(): Boolean {
        return if (!isAttachedAndResumed()) {
            false
        } else {
            RvScrollHelper.handleGoToTopLevel(
                binding.qdRv,
                recyclerViewInitializer.adapter
            )
            true
        }
    }

    /**
     * A null identifier is ignored. The work runs in launchWhenStarted, so it waits until the
     * lifecycle is at least STARTED.
     */
    private fun handleExpandCollapse(snippetIdentifier: String?) {
        snippetIdentifier ?: return
        AppUtils.getLifecycleScope(this).launchWhenStarted {
            val isExpanded = viewModel.isExpanded(snippetIdentifier)

            // Expanding marks the first collapsible button with this identifier as expanded,
            // updates it, then inserts the extra items at the button's index, pushing the button
            // below them. For example, with the button at 5 and three extra items, the items fill
            // 5 to 7 and the button moves to 8.
            if (!isExpanded) {
                val extraData = viewModel.getExpandedData(snippetIdentifier)
                extraData?.let {
                    val adapter = recyclerViewInitializer.adapter

                    val updatedData =
                        adapter.items.firstOrNull {
                            it is ZCollapsibleButtonRendererData &&
                                it.clickAction.snippetIdentifier == snippetIdentifier
                        } as? ZCollapsibleButtonRendererData

                    // The flag is changed on the object taken from adapter.items before
                    // updateItem, so the button renders its new state.
                    updatedData?.isExpanded = true
                    updatedData?.let {
                        adapter.updateItem(it)
                        val start = adapter.items.indexOf(it)
                        adapter.insertItems(start, extraData)
                    }
                }
            } else {
                // Collapsing uses only the first collapsed item, to find where the expanded block
                // starts.
                val extraData = viewModel.getCollapsedData(snippetIdentifier)
                extraData?.let {
                    val adapter = recyclerViewInitializer.adapter
                    val secondItem = extraData.firstOrNull()

                    // Last grid item whose deeplink matches the first collapsed item
                    var positionOfData = -1
                    adapter.items.forEachIndexed { index, firstItem ->
                        if (firstItem is ImageTextSnippetDataTypeCategoryGrid &&
                            secondItem is ImageTextSnippetDataTypeCategoryGrid &&
                            firstItem.clickAction?.actionData is
                                CalvizoDeeplinkActionData &&
                            secondItem.clickAction?.actionData is
                                CalvizoDeeplinkActionData &&
                            (firstItem.clickAction?.actionData as?
                                CalvizoDeeplinkActionData)?.deeplink ==
                            (secondItem.clickAction?.actionData as?
                                CalvizoDeeplinkActionData)?.deeplink
                        ) {
                            positionOfData = index
                        }
                    }

                    val updatedData =
                        adapter.items.firstOrNull { it is ZCollapsibleButtonRendererData &&
                            it.clickAction.snippetIdentifier == snippetIdentifier } as?
                            ZCollapsibleButtonRendererData
                    // If no button matches, nothing is removed, even when a grid item matched.
                    updatedData?.isExpanded = false
                    updatedData?.let { data ->
                        adapter.updateItem(data)
                        val end = adapter.items.indexOf(data)

                        // Removes the expanded block, from the matched grid item up to the button.
                        // Example: match at 4, button at 9 gives removeRange(4, 5), dropping
                        // positions 4 to 8. Without a match nothing is removed.
                        if (positionOfData >= 0) {
                            adapter.removeRange(positionOfData, end - positionOfData)
                            adapter.notifyItemChanged(positionOfData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing happens unless the fragment is attached and resumed. When a SnippetRenderer takes
     * the strip, the detached strip is recolored, and the return inside apply leaves the in-layout
     * strip alone. If that binding is null, or there is no renderer, the in-layout strip is
     * recolored.
     */
    override fun onBackgroundColorChanged(adapterPosition: Int) {
        if (isAttachedAndResumed()) {
            val parentView = parentFragment ?: context
            if (parentView is SnippetRenderer) {
                bottomStripBinding?.apply {
                    root.setBackgroundColor(
                        ResourceHelper.getColor(adapterPosition)
                    )
                    return
                }
            }
            binding.bottomStrip.root.setBackgroundColor(
                ResourceHelper.getColor(adapterPosition)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context may implement one, both or neither of the interfaces; each one it does not
        // implement stays null.
        feedResponseListener = context as? FeedResponseListener
        feedPageListener = context as? FeedStatusCallback
    }

    override fun onPause() {
        super.onPause()
        // Clears the remembered previous rule state on every pause, and only on the detached
        // promotion strip binding.
        promotionStripBinding?.informationStrip?.previousRuleState = null
    }

    companion object {}

    /**
     * Implemented by the host context and called on each preTransformationData emission.
     */
    interface FeedResponseListener {
        fun onFeedResponse()
    }
}
