/*
 * Shows a server-driven list of snippets in a grid under a collapsible app-bar header, with an
 * optional row of sticky bottom buttons and a full-page overlay for loading and error states.
 * onViewInflated binds the views and sets up two separate adapters and grid layout managers. It
 * then observes the view model's LiveData (list resource, header, single or multi bottom buttons,
 * page background) and calls fetchInitialData, so every later update reaches the UI through those
 * observers. The header stays INVISIBLE until the first successful list has been laid out. An
 * event-bus listener is registered when the view is inflated and removed in onDestroy, and only
 * generic-listing refresh requests reload the page.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.databinding.BaseHomeRecyclerBinding
import com.application.zomato.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.application.zomato.genericHeaderFragmentComponents.interfaces.SubTabConfig
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.crystalrevolution.data.interactions.ScrollToItemActionData
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.ScrollToItemListener
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.library.zomato.ordering.utils.HostUtils
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarListener
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZMultiLineButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvScrollHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZImageViewItemRenderer
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.interfaces.TopLevelNavigable
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageText24ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTickerSnippetType2Renderer
import java.util.HashMap

/**
 * Open so subclasses can override setupHeaderData and addSpacingDecoration, both of which run in
 * onViewInflated before the adapters are attached.
 */
open class HomeListGenericHeaderFragment : LazyStubFragment(),
    ScrollToItemListener,
    TopLevelNavigable,
    RefreshDispatcher.RefreshPageView {

    /**
     * Cast from viewBinding in onViewInflated, so it stays null until the view has been inflated.
     */
    var binding: BaseHomeRecyclerBinding? = null
    
    /**
     * These view references are filled by findViewById in onViewInflated and stay null before
     * that, so every use of them goes through safe calls.
     */
    var rootLayout: CoordinatorLayout? = null
    /**
     * homeNitroOverlay and overlay end up pointing to the same view, because the apply at setup
     * returns its receiver.
     */
    var homeNitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var homeRecyclerView: ZTouchInterceptRecyclerView? = null
    var headerRoot: AppBarLayout? = null
    var collapsingRoot: View? = null
    var collapseOverlayView: View? = null
    var collapsedTitle: ZTextView? = null
    var toolbarArrowBack: ZIconFontTextView? = null
    var bottomButton: ZButton? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Subscribed on the EventBus under HostUtils.instance in onViewInflated, and unsubscribed with
     * the same key in onDestroy.
     */
    val cartRefreshListener: Observer<Any?> = GenericHeaderObserver(this, 1)

    /**
     * The same observer is passed to the ticker renderer in createAdapter and bound to the view
     * lifecycle at the end of onViewInflated.
     */
    private val lifecycleObserver = ZLifecycleObserver()

    /**
     * Pixel offset that onScrollToItem keeps between the top of the list and the item it scrolls
     * to.
     */
    private val headerSpacing =
        ResourceHelper.getDimensionPixelSize(
            R.dimen.size70
        )

    /**
     * Needs the arguments and requireActivity, so it must first be touched after attach; it is,
     * because onViewInflated creates the adapters and those call createAdapter. The
     * "api_action_data" argument is safe-cast to GenericFragmentConfig. When that argument is
     * absent or of another SubTabConfig type, the loader is built with no action data. The
     * provider scopes the instance to this fragment, so the factory runs only when no view model
     * exists yet.
     */
    val viewModel: HomeListGenericHeaderVM by lazy {
        val apiCallActionData = arguments?.getSerializable("api_action_data")
            .let { it as? GenericFragmentConfig }?.apiCallActionData
        ViewModelProvider(
            this,
            HomeListGenericHeaderVM.HomeListGenericHeaderVMFactory(
                apiCallActionData?.let { HomeListGenericDataLoader(it) } ?: HomeListGenericDataLoader(),
                SnippetInteractionProvider(
                    requireActivity(),
                    "key_interaction_source_home",
                    scrollToItemInteraction = this
                )
            )
        ).get(HomeListGenericHeaderVM::class.java)
    }

    /**
     * Each adapter calls createAdapter separately, so the list and the header get two distinct
     * UniversalAdapter instances with the same renderers.
     */
    val adapter: UniversalAdapter by lazy {
        createAdapter()
    }

    val headerAdapter: UniversalAdapter by lazy {
        createAdapter()
    }

    /**
     * Returns true whenever collapsedTitle is not VISIBLE, which is the state onHeaderExpanded
     * leaves behind, and also when collapsedTitle is null.
     */
    val isCollapsedLambda: () -> Boolean = {
        !(collapsedTitle?.visibility == View.VISIBLE)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_home_list_generic_header
    }

    override fun onViewInflated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        bottomButton = view.findViewById(R.id.bottomButton)
        headerRoot = view.findViewById(R.id.header_root)
        homeNitroOverlay = view.findViewById(R.id.homeNitroOverlay)
        homeRecyclerView = view.findViewById(R.id.homeRecyclerView)
        rootLayout = view.findViewById(R.id.root)
        collapseOverlayView = view.findViewById(R.id.collapse_overlay_view)
        collapsedTitle = view.findViewById(R.id.collapsed_title)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        collapsingRoot = view.findViewById(R.id.collapsing_root)
        // binding and the findViewById fields refer to the same inflated layout; some later steps
        // go through binding and others through the fields.
        binding = viewBinding as BaseHomeRecyclerBinding?
        collapsingRoot?.visibility = View.GONE

        // recycleChildrenOnDetach returns the child views to the pool when the RecyclerView is
        // detached from its window.
        homeRecyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                requireContext(),
                itemLookup = HomeListSpanConfigProvider(this)
            ).apply {
                recycleChildrenOnDetach = true
            }

        // Decoration and header setup run before the adapter is assigned, so subclass overrides
        // act before the first items are bound.
        addSpacingDecoration()
        setupHeaderData()
        homeRecyclerView?.adapter = adapter
        binding?.headerRecyclerView?.adapter = headerAdapter
        binding?.headerRecyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                requireContext(),
                itemLookup = HomeListHeaderSpanConfigProvider(this)
            ).apply {
                recycleChildrenOnDetach = true
            }
        // Tells the RecyclerView that adapter changes never change its own size, so it can skip a
        // full layout request on updates.
        binding?.headerRecyclerView?.setHasFixedSize(true)
        binding?.headerRecyclerView?.addItemDecoration(
            SpacingItemDecoration(
                HomeListToolbarSpacingConfig(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    headerAdapter
                )
            )
        )
        // Every list resource (LOADING, SUCCESS, ERROR) goes through onResourceChanged, which
        // drives the overlay, the pull-to-refresh spinner and the adapter.
        viewModel.rvData.observe(viewLifecycleOwner, Observer {
            onResourceChanged(it)
        })

        viewModel.headerData.observe(viewLifecycleOwner, GenericHeaderObserver(this, 0))
        // The single sticky button and the multi-button container are mutually exclusive: each
        // observer hides the other's view. Null emissions are ignored.
        viewModel.bottomStickyButtonData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            bottomButton?.setButtonData(it, R.dimen.dimen_0)
            binding?.bottomButtonsContainer?.visibility = View.GONE
            // The bottom margin is chosen from the button's visibility after its data is applied,
            // so the list is not hidden behind a visible button.
            homeRecyclerView.setMarginsFromDimens(
                bottom =
                if (bottomButton?.visibility == View.VISIBLE) {
                    R.dimen.size_100
                } else {
                    R.dimen.dimen_0
                })
        })
        viewModel.bottomStickyButtonContainerData.observe(
            viewLifecycleOwner,
            Observer { buttonItemsContainer ->
                if (buttonItemsContainer == null)
                    return@Observer
                // A container whose list is null or empty is hidden; the margin step after this
                // branch then resets the bottom margin to dimen_0.
                if (buttonItemsContainer.buttonItems?.buttonList.isNullOrEmpty()) {
                    binding?.bottomButtonsContainer?.visibility = View.GONE
                } else {
                    // When the fragment is detached, no buttons are built, but the bottom margin
                    // below is still recalculated.
                    context?.let {
                        binding?.bottomButton?.visibility = View.GONE
                        binding?.bottomButtonsContainer?.visibility = View.VISIBLE
                        // Only the exact string "vertical" gives a vertical layout; null or any
                        // other value falls back to horizontal.
                        binding?.bottomButtonsContainer?.orientation =
                            if (buttonItemsContainer.buttonItems?.orientation == "vertical") {
                                LinearLayout.VERTICAL
                            } else {
                                LinearLayout.HORIZONTAL
                            }
                        binding?.bottomButtonsContainer?.setBackgroundColor(
                            resolveColorData(
                                it,
                                buttonItemsContainer.bgColor
                            ) ?: run {
                                ContextCompat.getColor(
                                    it,
                                    R.color.white
                                )
                            }
                        )
                        // Clearing first means repeated emissions rebuild the row instead of
                        // appending duplicate buttons.
                        binding?.bottomButtonsContainer?.removeAllViews()
                        buttonItemsContainer.buttonItems?.buttonList?.forEachIndexed { index, buttonData ->
                            val buttonRef = context?.let { buttonContext ->
                                ZMultiLineButton(buttonContext).apply {
                                    // Zero width with weight 1 makes the buttons share the row's
                                    // width equally.
                                    layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            ResourceHelper.getDimensionPixelSize(R.dimen.size_48),
                                            1f
                                        )
                                    setMultiLineButtonData(buttonData)
                                    // Horizontal buttons get an end margin, except the last one
                                    if (buttonItemsContainer.buttonItems?.orientation != "vertical") {
                                        // With three buttons, indices 0 and 1 give 1 and 2, which
                                        // differ from the size 3, so only index 2 gets no end
                                        // margin.
                                        if (index + 1 != (buttonItemsContainer.buttonItems?.buttonList?.size ?: 0)) {
                                            setMarginsIfChangedWithDefaults(
                                                end = this.context.resources.getDimensionPixelOffset(
                                                    R.dimen.sushi_spacing_page_side
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            buttonRef?.setOnClickListener(
                                ActionClickListener(
                                    buttonData,
                                    0,
                                    this@HomeListGenericHeaderFragment
                                )
                            )
                            binding?.bottomButtonsContainer?.addView(buttonRef)
                        }
                    }
                }
                // This runs for every non-null container, whatever branch was taken. A visible
                // container reserves size_100 at the bottom of the list, and a hidden one leaves
                // no margin.
                homeRecyclerView.setMarginsFromDimens(
                    bottom =

                    (if (binding?.bottomButtonsContainer?.visibility == View.VISIBLE) R.dimen.size_100
                    else R.dimen.dimen_0)
                )
            })

        // The background is applied only when both the config's bgColor and its resolved colour
        // are non-null; otherwise the current background stays.
        viewModel.pageConfigData.observe(viewLifecycleOwner, Observer {
            it?.bgColor?.let {
                resolveColorData(ResourceHelper.getContext(), it)?.let {
                    homeRecyclerView?.setBackgroundColor(it)
                }
            }
        })
        // Loading starts only after all observers are attached; its results come back through
        // rvData and onResourceChanged.
        viewModel.fetchInitialData()

        overlay = homeNitroOverlay?.apply {
            setItem(
                NitroOverlayData().apply {
                    // Initial overlay settings; onResourceChanged later switches the type through
                    // setOverlayState (2 while loading, 1 on error or null data) and sets it to 0
                    // once data is laid out.
                    overlayType = 2
                    progressBarType = 1
                    sizeType = 5
                    backgroundColor = ResourceHelper.getColor(R.color.sushi_white)
                })
        }
        overlay?.setOverlayClickInterface {}
        bottomButton?.setOnClickListener(MultiTargetClickListener(this, 0))
        binding?.swipeRefreshLayout?.setOnRefreshListener {
        }
        // Bundle.getBoolean yields false when the key is missing or holds null, so the arrow shows
        // only for an explicit true.
        if (arguments?.getBoolean("should_show_back_arrow") == true) {
            toolbarArrowBack?.visibility = View.VISIBLE
            toolbarArrowBack?.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
            toolbarArrowBack?.setOnClickListener {
                activity?.finish()
            }
            binding?.backButtonContainer?.visibility = View.VISIBLE
            binding?.backButtonContainer?.setOnClickListener(ViewClickDispatcher(this, 1))
        } else {
            binding?.backButtonContainer?.visibility = View.GONE
        }
        // Hidden but still taking layout space until the first successful list has been laid out
        // in onResourceChanged.
        headerRoot?.visibility = View.INVISIBLE
        EventBus.subscribe(HostUtils.instance, cartRefreshListener)
        lifecycleObserver.observe(viewLifecycleOwner.lifecycle)
    }

    /**
     * Empty hook that subclasses override to fill the header; it runs before the adapters are
     * attached.
     */
    open fun setupHeaderData() {}

    /**
     * Default spacing for the main list, computed from the main adapter's items. Subclasses may
     * replace it.
     */
    open fun addSpacingDecoration() {
        homeRecyclerView?.addItemDecoration(
            SpacingItemDecoration(
                HomeListHeaderSpacingConfiguration(adapter)
            )
        )
    }

    /**
     * Touches viewModel, which is both the renderers' interaction target and the ticker renderer's
     * argument. Creating either adapter therefore also creates the view model.
     */
    private fun createAdapter(): UniversalAdapter {
        return UniversalAdapter(
            SnippetRendererFactory.createSnippetRenderers(
                viewModel,
                listOf(
                    V2ImageText24ViewRenderer(),
                    ZTickerSnippetType2Renderer(lifecycleObserver, viewModel),
                    ZImageViewItemRenderer()
                )
            )
        )
    }

    /**
     * Always reports the request as handled, after delegating the scroll to RvScrollHelper.
     */
    override fun goToTopLevel(): Boolean {
        RvScrollHelper.handleGoToTopLevel(homeRecyclerView, adapter)
        return true
    }

    /**
     * Looks for the first item that is Identifiable with a matching id, and returns early only
     * when rvData holds no list. The header is collapsed first so the target is placed
     * headerSpacing pixels below the top of the shrunken app bar.
     */
    override fun onScrollToItem(actionData: ScrollToItemActionData) {
        val list = viewModel.rvData.value?.data
        val position = list?.let {
            it.indexOfFirst { data ->
                data is Identifiable && data.id == actionData.id
            }
        } ?: return
        headerRoot?.setExpanded(false)
        (homeRecyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager)?.let { layoutManager ->
            layoutManager.scrollToPositionWithOffset(position, headerSpacing)
        }
    }



    override fun onDestroy() {
        // Unregisters with the same key and listener instance used in onViewInflated.
        EventBus.unsubscribe(HostUtils.instance, cartRefreshListener)
        super.onDestroy()
    }

    private fun onResourceChanged(resource: Resource<*>) {
        when (resource.status) {
            // A full-page loader uses the overlay. Otherwise the pull-to-refresh spinner is
            // started, but only if it is not already running.
            Resource.Status.LOADING -> {
                if (viewModel.shouldShowFullPageLoader) {
                    setOverlayState(2)
                } else if (binding?.swipeRefreshLayout?.isRefreshing != true) {
                    binding?.swipeRefreshLayout?.isRefreshing = true
                }
            }
            Resource.Status.SUCCESS -> {
                binding?.swipeRefreshLayout?.isRefreshing = false
                // Unchecked cast: the resource's data is assumed to be a list of UniversalRvData.
                val rvData = resource.data as List<UniversalRvData>?
                rvData?.let {
                    // When the first item is an ImageTextSnippetDataType12 or a
                    // VideoSnippetDataType4, the list starts flush at the top (dimen_0); any other
                    // first item gets a size_20 top margin.
                    homeRecyclerView.setMarginsFromDimens(
                        top =
                        if (getItemAt(0, it) is ImageTextSnippetDataType12 ||
                            getItemAt(0, it) is VideoSnippetDataType4) {
                            R.dimen.dimen_0
                        }
                        else {
                            R.dimen.size_20 }
                    )
                    adapter.replaceItems(it)
                    // The overlay is dropped and the header revealed only after the new items are
                    // laid out, so the user never sees an empty list with a visible header.
                    homeRecyclerView?.runAfterLayout {
                        overlay?.setOverlayType(0)
                        headerRoot?.visibility = View.VISIBLE
                    }
                } ?: run {
                    // A SUCCESS status with null data is shown the same way as an ERROR.
                    setOverlayState(1)
                }
            }
            Resource.Status.ERROR -> {
                binding?.swipeRefreshLayout?.isRefreshing = false
                setOverlayState(1)
            }
            else -> {}
        }
    }

    /**
     * Reuses the overlay's current data and only resets its background, type and progress bar. It
     * does nothing before the overlay exists.
     */
    fun setOverlayState(overlayType: Int) {
        overlay?.run {
            this.setItem(data?.apply {
                backgroundColor = ResourceHelper.getColor(R.color.sushi_white)
            })
            this.setOverlayType(overlayType)
            this.setProgressBarType(1)
        }
    }

    /**
     * Re-applies the status-bar style that matches the header when this fragment is shown again:
     * extra dark while the collapsed title is hidden, light otherwise.
     */
    override fun onFragmentShown() {
        super.onFragmentShown()
        if (isCollapsedLambda())
            getFromParent(StatusBarListener::class.java)?.setStatusBarConfig(StatusBarConfig.extraDarkConfig)
        else
            getFromParent(StatusBarListener::class.java)?.setStatusBarConfig(StatusBarConfig.lightConfig)

    }

    // Light toolbar styling once the header has collapsed
    fun onHeaderCollapsed() {
        // Making the title visible also makes isCollapsedLambda return false, so onFragmentShown
        // picks the light config.
        collapsedTitle?.visibility = View.VISIBLE
        collapsedTitle?.bringToFront()
        collapseOverlayView?.visibility = View.VISIBLE
        headerRoot?.background = ResourceHelper.getDrawable(R.color.sushi_white)
        getFromParent(StatusBarListener::class.java)?.setStatusBarConfig(StatusBarConfig.lightConfig)
        toolbarArrowBack?.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
    }

    // Dark toolbar styling while the header is expanded
    fun onHeaderExpanded() {
        // INVISIBLE rather than GONE keeps the title's layout space, and it makes
        // isCollapsedLambda return true.
        collapsedTitle?.visibility = View.INVISIBLE
        collapseOverlayView?.visibility = View.GONE
        headerRoot?.background = ResourceHelper.getDrawable(R.color.extra_dark_black)
        getFromParent(StatusBarListener::class.java)?.setStatusBarConfig(StatusBarConfig.extraDarkConfig)
        toolbarArrowBack?.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
    }

    /**
     * Refresh requests for other page kinds are ignored; only showGenericListing acts.
     */
    override fun showProfile(data: RefreshProfileData?) {}

    override fun showRestaurant() {}
    override fun showContactPermissions() {}
    override fun showCart(data: CartRefreshPageData?) {}

    override fun showMenu(data: MenuRefreshPageData?) {}

    override fun showSearch(data: SearchRefreshData?) {}

    override fun showGenericListing(data: GenericRefreshData?) {
        // Passes the refresh payload, which may be null, to the view model, whose new data comes
        // back through rvData.
        viewModel.onRefreshPage(data)
    }

    override fun showOrp(data: ORPRefreshPageData?) {}
    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {}
    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {}

    override fun showGenericCart(data: RefreshGenericCartData?) {}

    companion object {
        /**
         * Always builds the base class. subTabConfig is stored under "api_action_data", the key
         * the viewModel initializer reads back, and the back-arrow flag goes under the key that
         * onViewInflated checks.
         */
        fun newInstance(
            params: HashMap<String, out Any>?,
            subTabPageType: String,
            subTabConfig: SubTabConfig?,
            shouldShowBackArrow: Boolean?
        ) = HomeListGenericHeaderFragment().apply {
            arguments = Bundle().apply {
                putSerializable("key_extra_params", params)
                putString("sub_tab_page_type", subTabPageType)
                putSerializable("api_action_data", subTabConfig)
                putSerializable("should_show_back_arrow", shouldShowBackArrow)
            }
        }
    }
}
