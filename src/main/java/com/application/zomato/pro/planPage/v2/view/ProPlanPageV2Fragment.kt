/*
 * Runs a plan page as a tab: it reads an init model from its arguments, picks one of two recycler
 * views, and builds an adapter whose tab-snippet callbacks insert or remove a tab's merged
 * snippets right after the tab item. It then creates a view model and binds each of its LiveData
 * streams to a helper observer that takes this fragment and a case number. All setup happens in
 * onViewInflated, and the view model must exist before loadPage runs. The location observer and
 * event bus subscription added there are removed in onDestroyView. A main-looper handler holds the
 * delayed reload that onResume posts when autoRefreshEnabled is false.
 */
package com.application.zomato.pro.planPage.v2.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.pro.common.ProApi
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingViewHolder
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.application.zomato.pro.planPage.v2.domain.PlanPageSnippetExpander
import com.application.zomato.pro.planPage.v2.domain.ProPlanItemMerger
import com.application.zomato.pro.planPage.v2.domain.ProPlanPageV2RepoImpl
import com.application.zomato.pro.planPage.v2.domain.ProPlanPageV2ViewModel
import com.application.zomato.pro.planPage.v2.domain.ProPlanPageV2ViewModelImpl
import com.application.zomato.pro.planPage.v2.domain.ProPlanV2SpacingConfig
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationObserver
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.loginless.LoginlessCallback
import com.library.zomato.ordering.menucart.gold.GoldPlanResultListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.logging.CrashReporter
import com.zomato.crystal.data.CrystalEventKey
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarListener
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.RvScrollHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZFadeSlideUpDecelerateItemAnimator
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3ItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetItemDataType4
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.NestedContainer
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerSelector

/**
 * Plan page tab built from a view model. Pulling to refresh, location updates and resume all
 * reload through loadPage(false). Gold plan results are passed on to the parent fragment or
 * activity.
 */
class ProPlanPageV2Fragment : TabFragment(), GoldPlanResultListener {

    /**
     * Contract for the hosting context. onAttach fills host only when the context implements it,
     * so host is null otherwise.
     */
    interface PlanPageHost : LoginlessCallback {
        fun dismissPlanPage()
        fun setInitModel(initModel: ProHomePageInitModel)
        fun getHomePageData() : ProHomePageData?
    }

    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var rootLayout: FrameLayout
    /**
     * Read from arguments in onViewInflated. When it is null, setup stops early and no view model
     * is made, so every viewModel?. call afterwards does nothing.
     */
    var initModel: ProHomePageInitModel? = null
    /**
     * Stays null when initModel is null; it is created only after the adapter and recycler setup.
     */
    var viewModel: ProPlanPageV2ViewModel? = null
    /**
     * Built only when the fragment is added and its activity is neither finishing nor destroyed at
     * inflation; otherwise the recycler gets no adapter and no adapter-based spacing.
     */
    var adapter : UniversalAdapter? = null
    var host: PlanPageHost? = null
    // The bus delivers Event values; case 0 of ProPlanPageV2Observer reads them as EventMessage (= Event).
    @Suppress("UNCHECKED_CAST")
    var commonEventListener = ProPlanPageV2Observer(this, 0) as Observer<Event>
    /**
     * Added to LocationController at the end of onViewInflated and removed in onDestroyView, so
     * each view registers it once.
     */
    var locationListener = LocationChangeListener()

    /**
     * Bound to the main looper, so the reload posted in onResume runs on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Created on first use; both tab callbacks cast it to ProPlanItemMerger, so that cast must
     * hold for the expander type or the click handler throws.
     */
    val curator by lazy {
        PlanPageSnippetExpander()
    }

    /**
     * Created on first access; repo below is built from it.
     */
    val service by lazy {
        ZomatoNetworkHelper.createService(ProApi::class.java)
    }

    val repo by lazy {
        ProPlanPageV2RepoImpl(service)
    }

    /**
     * Its pill animator is paused in onPause and resumed in onResume; when it is null, both steps
     * are skipped.
     */
    var assistedBuyingSnippet: AssistedBuyingViewHolder? = null
    /**
     * Null or true leaves the handler untouched on pause and resume; only false makes onResume
     * post a reload and onPause cancel it.
     */
    var autoRefreshEnabled: Boolean? = null
    /**
     * Delay in milliseconds for that reload; null falls back to 3000.
     */
    var autoRefreshDelay: Long? = null
    var floatingPill: View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Set to either planPageRv or miniPlanPageRv depending on useSmallDesign; stays null if the
     * chosen view is missing.
     */
    var recyclerView: NestedContainer? = null
    var pillTextView: ZIconFontTextView? = null

    companion object {
        /**
         * Stores the model under "init_model", the same key onViewInflated reads back with a safe
         * cast.
         */
        fun newInstance(initModel: ProHomePageInitModel): ProPlanPageV2Fragment {
            val bundle = Bundle()
            bundle.putSerializable("init_model", initModel)
            val fragment = ProPlanPageV2Fragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_pro_plan_page_v2
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        // Applies the dark status bar config through whichever parent provides StatusBarListener;
        // if none does, nothing changes.
        getFromParent(StatusBarListener::class.java)?.setStatusBarConfig(StatusBarConfig.darkConfig)
    }

    /**
     * Scrolls the list back to its top and always reports the request as handled.
     */
    override fun goToTopLevel(): Boolean {
        RvScrollHelper.handleGoToTopLevel(recyclerView, adapter)
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? PlanPageHost
    }

    override fun onDestroy() {
        // Drops any pending delayed loadPage posted in onResume, so it cannot fire after
        // destroy.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    var isFirstPass = false
    var isSecondPass = false

    /**
     * Undoes the registrations made in onViewInflated, so a recreated view does not observe
     * location or bus events twice.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocationController.getInstance().removeObserver(locationListener)
        // Removing the event bus observer
        EventBus.unsubscribe(CrystalEventKey, commonEventListener)
    }

    override fun onPause() {
        super.onPause()
        assistedBuyingSnippet?.pillAnimatorSet?.pause()
        autoRefreshEnabled?.let {
            if (!it) {
                // Cancels the reload posted in onResume, so it does not fire while paused.
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        assistedBuyingSnippet?.pillAnimatorSet?.resume()
        autoRefreshEnabled?.let {
            if (!it) {
                // Each resume posts one reload after autoRefreshDelay or 3000 ms, for example 3
                // seconds when the delay is unset; onPause and onDestroy remove it.
                handler.postDelayed({ viewModel?.loadPage(false) }, autoRefreshDelay ?: 3000L)
            }
        }
    }

    override fun onGoldPlanResult(result: GoldPlanResult) {
        ((parentFragment ?: context) as? GoldPlanResultListener)?.onGoldPlanResult(result)
    }

    /**
     * The header and body views below are assigned in onViewInflated only after the init-model
     * check passes, so reading them when initModel is null throws.
     */
    lateinit var headerCard: CardView
    lateinit var headerBgImage: ZRoundedImageView
    lateinit var headerImage: ZRoundedImageView
    lateinit var labelView: ZTextView

    lateinit var bottomContainer: LinearLayout


    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        initModel = arguments?.getSerializable("init_model") as? ProHomePageInitModel
        // Without a model, nothing below runs: no views are bound, no view model is created, and
        // no observers are registered.
        if (initModel == null) return

        // Header

        headerCard = view.findViewById(R.id.cardView)
        headerBgImage = view.findViewById(R.id.headerBgImageView)
        headerImage = view.findViewById(R.id.headerImageView)
        labelView = view.findViewById(R.id.label)

        // body
        bottomContainer = view.findViewById(R.id.llBottomContainer)
        overlay = view.findViewById(R.id.overlay)
        rootLayout = view.findViewById(R.id.root)

        // Nullable lookup, so a layout without floating_pill leaves floatingPill and pillTextView
        // null.
        val stickyPillView = view.findViewById<View?>(R.id.floating_pill)
        floatingPill = stickyPillView
        pillTextView = stickyPillView?.findViewById(R.id.pillView1)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        val rv1 = view.findViewById<NestedContainer>(R.id.planPageRv)
        val rv2 = view.findViewById<NestedContainer>(R.id.miniPlanPageRv)

        // The small design hides the swipe layout and the full list and uses miniPlanPageRv, so
        // pull to refresh is never wired; otherwise planPageRv is used and a pull calls
        // loadPage(false).
        if (initModel?.useSmallDesign == true) {
            swipeRefreshLayout?.visibility = View.GONE
            rv1?.visibility = View.GONE
            recyclerView = rv2
        } else {
            swipeRefreshLayout?.visibility = View.VISIBLE
            rv2?.visibility = View.GONE
            recyclerView = rv1
            swipeRefreshLayout?.setOnRefreshListener { viewModel?.loadPage(false) }
        }

        // Covers adapter and recycler setup only; a failure is logged together with whether
        // recyclerView was found and its type, and view model setup still runs afterwards.
        try {
            // Also checks that the fragment is attached, so activity cannot be read from a
            // detached fragment.
            val safeFragment = if (isAdded) this else null
            safeFragment?.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val sip: SnippetInteractionProvider =
                        object : SnippetInteractionProvider(
                            activity,
                            "key_interaction_source_pro_plan_page"
                        ) {
                            // Finds the tab snippet holding the clicked option in the adapter by
                            // identity, then the tab section in viewModel.tabData with the
                            // option's id. It merges that section's snippets and inserts them just
                            // after the tab: a tab at index 3 gets its items from index 4.
                            // trackClick runs whenever layout is not being computed, even if
                            // nothing was inserted.
                            override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, optionsData: BaseTabSnippetItem?, position: Int?) {
                                // Returns unless isComputingLayout is exactly false. A null recyclerView also
                                // returns, so the list is not changed.
                                if (recyclerView?.isComputingLayout != false) return
                                if (optionsData?.id != null) {
                                    // The clicked TabSnippetDataType4 or TabSnippetType3Data
                                    // itself in the adapter. It is -1 when the adapter is null,
                                    // nothing matches, or the item is of another type.
                                    val index = adapter?.items?.indexOfFirst {
                                        when (optionsData) {
                                            is TabSnippetItemDataType4 -> {
                                                it is TabSnippetDataType4 && it === baseTabSnippetData
                                            }
                                            is TabSnippetType3ItemData -> {
                                                it is TabSnippetType3Data && it === baseTabSnippetData
                                            }
                                            else -> {
                                                false
                                            }
                                        }
                                    } ?: -1

                                    if (index != -1) {

                                        // When no section matches, merge receives null snippets.
                                        val tabSection = viewModel?.tabData?.firstOrNull {
                                            it.id != null && it.id == optionsData.id
                                        }

                                        val mergedItems = (curator as ProPlanItemMerger).merge(
                                            tabSection?.snippets,
                                            null
                                        )
                                        adapter?.insertItems(index + 1, mergedItems)
                                    }
                                }
                               viewModel?.trackClick(optionsData)
                            }

                            // Mirrors the click handler but removes instead. It re-merges the same
                            // tab section to learn how many items follow the tab, so the count
                            // matches the earlier insert only if tabData for that id has not
                            // changed. A tab at index 3 with 5 merged items loses indices 4 to 8.
                            override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, optionsData: BaseTabSnippetItem?) {
                                if (recyclerView?.isComputingLayout != false) return
                                if (optionsData?.id != null) {
                                    val index = adapter?.items?.indexOfFirst {
                                        when (optionsData) {
                                            is TabSnippetItemDataType4 -> {
                                                it is TabSnippetDataType4 && it === baseTabSnippetData
                                            }
                                            is TabSnippetType3ItemData -> {
                                                it is TabSnippetType3Data && it === baseTabSnippetData
                                            }
                                            else -> {
                                                false
                                            }
                                        }
                                    } ?: -1

                                    // No matching tab item in the adapter means nothing was
                                    // inserted, so nothing is removed.
                                    if (index == -1) {
                                        return
                                    }

                                    val tabSection = viewModel?.tabData?.firstOrNull {
                                        it.id != null && it.id == optionsData.id
                                    }

                                    val mergedItems = (curator as ProPlanItemMerger).merge(
                                        tabSection?.snippets,
                                        null,
                                    )
                                    adapter?.removeRange(index + 1, mergedItems.size)
                                }
                            }
                        }
                    // The only place the adapter is created; its renderers send tab interactions
                    // to the provider above.
                    adapter = UniversalAdapter(SnippetRendererFactory.createSnippetRenderers(sip))
                }
            }

                        recyclerView?.apply {
                            initModel?.apply {
                                // When set, this adds a size_54 bottom margin to the root layout.
                                if (shouldHaveBottomSpacing == true) {
                                    rootLayout.setMarginsIfChangedWithDefaults(bottom = resources.getDimensionPixelOffset(
                                        R.dimen.size_54
                                    ))
                                }
                            }
                            addOnScrollListener(PlanPageScrollListener(this@ProPlanPageV2Fragment, this))
                            // Registers pagination and then marks it finished, so no load-more
                            // request is made until the state is changed elsewhere.
                            this@ProPlanPageV2Fragment.adapter?.setLoadMoreListener(PlanPagePaginationCallback(this@ProPlanPageV2Fragment))
                            this@ProPlanPageV2Fragment.adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            // The span of each item comes from PlanPageSpanConfigProvider;
                            // recycleChildrenOnDetach returns child views to the pool when the
                            // recycler is detached.
                            layoutManager = SpanLayoutConfigGridLayoutManager(
                                context,
                                itemLookup = PlanPageSpanConfigProvider(this@ProPlanPageV2Fragment)
                            ).apply { recycleChildrenOnDetach = true }
                            // Sets the adapter and its spacing decoration only when the adapter
                            // was built.
                            this@ProPlanPageV2Fragment.adapter?.let {
                                this.adapter = it
                                val configProvider =
                                    ProPlanV2SpacingConfig(
                                        HomeSpacingConfigurationProvider(adapter = it),
                                        it
                                    )
                                addItemDecoration(SpacingItemDecoration(configProvider))
                            }

                            // Decorations are added in order: adapter spacing, then the gradient
                            // divider driven by PlanPageCardStyleProvider, then spacing from
                            // PlanPageSpacingProvider.
                            addItemDecoration(
                                GradientDividerDecoration(
                                    decorationProvider = PlanPageCardStyleProvider(
                                        this@ProPlanPageV2Fragment,
                                        this
                                    )
                                )
                            )
                            addItemDecoration(
                                SpacingItemDecoration(
                                    spacingProvider = PlanPageSpacingProvider(this@ProPlanPageV2Fragment)
                                )
                            )

                            // Sets the video cache and player selector used by the nested video
                            // container for media snippets.
                            cacheManager = DefaultCacheManager
                            playerSelector = PlayerSelector.playingSelector
                            itemAnimator = ZFadeSlideUpDecelerateItemAnimator()

                        }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            // Reads the field once, so both parts of the log message describe the same value.
            val rv = recyclerView
            CrashReporter.logMessage(
                "RV is NestedContainer : ${rv != null}\nRV is ZTouchInterceptRV : ${rv is ZTouchInterceptRecyclerView}"
            )
        }

        // Scoped to this fragment through the factory; ViewModelProvider returns the existing
        // instance when the fragment's view is recreated, so its state is kept.
        viewModel = initModel?.let {
            ViewModelProvider(this, PlanPageViewModelFactory(this, it))
                .get(ProPlanPageV2ViewModelImpl::class.java)
        }

        // Every stream is observed with viewLifecycleOwner, so the observers stop when the view is
        // destroyed; each helper class picks its behaviour from the case number passed with the
        // fragment.
        viewModel?.apply {
            nitroOverlayLD.observe(
                viewLifecycleOwner,
                ProPlanPageV2OverlayObserver(this@ProPlanPageV2Fragment, 0)
            )
            rvItemsLD.observe(viewLifecycleOwner, PlanPageListObserver(this@ProPlanPageV2Fragment, 0))

            headerDataLD.observe(
                viewLifecycleOwner,
                ProPlanPageV2Observer(this@ProPlanPageV2Fragment, 1)
            )

            loadingLD.observe(
                viewLifecycleOwner,
                PlanPageBottomContainerBinder(this@ProPlanPageV2Fragment, 0)
            )

            bottomSheetLD.observe(viewLifecycleOwner, ProPlanPageV2OverlayObserver(this@ProPlanPageV2Fragment, 1))

            closeEvent.observe(viewLifecycleOwner, ProPlanPageV2GoldObserver(this@ProPlanPageV2Fragment, 1))

            errorLD.observe(viewLifecycleOwner, PlanPageSheetObserver(this@ProPlanPageV2Fragment, 1))

            scrollToTopLD.observe(viewLifecycleOwner, PlanPageListObserver(this@ProPlanPageV2Fragment, 1))

            navigationLD.observe(viewLifecycleOwner, ProPlanPageV2Observer(this@ProPlanPageV2Fragment, 2))

            bgColorLD.observe(
                viewLifecycleOwner,
                PlanPageBottomContainerBinder(this@ProPlanPageV2Fragment, 1)
            )

            refreshLD.observe(
                viewLifecycleOwner,
                ProPlanPageV2GoldObserver(this@ProPlanPageV2Fragment, 0)
            )

            toastLD.observe(viewLifecycleOwner, PlanPageSheetObserver(this@ProPlanPageV2Fragment, 0))
        }

        // Runs after all observers are attached, so the first emissions from the load reach them.
        viewModel?.loadPage(false)

        LocationController.getInstance().addObserver(locationListener)

        EventBus.subscribe(CrystalEventKey, commonEventListener)
    }

    /**
     * An inner class, so it can reach this fragment's viewModel; a location being unavailable is
     * ignored.
     */
    inner class LocationChangeListener : LocationObserver {
        override fun onLocationUnavailable() {
            return
        }

        override fun onLocationUpdated(location: ZomatoLocation) {
            refreshPlanOnLocation(location)
        }

        private fun refreshPlanOnLocation(location: ZomatoLocation?) {
            // Reloads with the same loadPage(false) call used elsewhere, whatever the location
            // value is.
            viewModel?.loadPage(false)
        }
    }
}
