/*
 * Builds a calendar-style listing screen with a collapsing app bar, a header image and a 100-span
 * grid of snippets whose data comes from a LegendsCalendarViewModel. onViewCreated binds the views
 * and builds the repository and an activity-scoped view model from the serialized init model in
 * the arguments. It then wires the adapter, sticky header and spacing, subscribes to the view
 * model's LiveData and calls fetchData last. Rows flow from rvDataList into the UniversalAdapter,
 * while the overlay, header, background colour, toast and dismiss streams each drive one piece of
 * UI. The app bar listener tracks collapse state to fade the title and restyle the status bar, and
 * toggle taps reach the view model only when a session is active.
 */
package com.application.zomato.legendsCalendar.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.legendsCalendar.repo.LegendsCalendarInitModel
import com.application.zomato.legendsCalendar.repo.LegendsCalendarRepoImpl
import com.application.zomato.legendsCalendar.repo.LegendsCalendarService
import com.application.zomato.legendsCalendar.viewmodel.LegendsCalendarViewModel
import com.application.zomato.legendsCalendar.viewmodel.LegendsCalendarViewModelImpl
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.TypeStickyHeader
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.ColorAnimator
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.interactions.IndexInteraction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer

/**
 * Hosts the screen and acts as the sticky-header data source, the index-interaction target and a
 * subscription refresh view. All view fields stay null until onViewCreated binds them, so every
 * use goes through safe calls.
 */
class LegendsCalendarFragment :
    BaseFragment(),
    RefreshDispatcher.SubscriptionRefreshView,
    ActionItemListener,
    IndexInteraction {
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var recyclerView: RecyclerView? = null
    var appBarLayout: AppBarLayout? = null
    var toolbar: Toolbar? = null
    var backArrow: ZIconFontTextView? = null
    var contentContainer: FrameLayout? = null
    var adapter: UniversalAdapter? = null
    var headerImage: AppCompatImageView? = null
    var rootLayout: CoordinatorLayout? = null
    var pageTitle: ZTextView? = null
    /**
     * Starts as IDLE; appBarListener compares each new state against this value so
     * onAppBarStateChanged runs only on real transitions.
     */
    var appBarState = AppBarStateChangeListener.State.IDLE
    var topContainer: FrameLayout? = null
    var stickyHeadContainer: StickyHeadContainer? = null
    var stickyDateTime: TextSnippetType16? = null
    var viewModel: LegendsCalendarViewModel? = null

    val rgbEvaluator by lazy { ColorAnimator() }

    var transparentColor: Int = ResourceHelper.getColor(R.color.color_transparent)
    var blackColor: Int = ResourceHelper.getColor(R.color.sushi_black)

    /**
     * Fallback percentage of the 100-span grid used when a sticky TextSnippetType16Data has no
     * spanCount of its own.
     */
    var defaultSpanCount = 20

    /**
     * Re-binds the row that StickyHeadContainer reports as pinned into the separate stickyDateTime
     * view; only TextSnippetType16Data rows are handled, and any other row leaves the sticky view
     * as it was.
     */
    val stickyHeadCallback = object : StickyHeadContainer.DataCallback {
        override fun onStickyVisibilityChanged(visible: Boolean) {
        }

        override fun onStickyPositionChanged(position: Int) {
            val item = adapter?.getItem(position)
            if (item is TextSnippetType16Data) {
                stickyDateTime?.visibility = View.VISIBLE
                // Width is the screen width scaled by spanCount out of 100, matching the 100-span
                // grid; with a 1080 px screen and no spanCount the default 20 gives 1080 × 0.2 =
                // 216 px.
                stickyDateTime?.layoutParams?.width = getScreenWidth().times(((item.spanCount ?: defaultSpanCount).div(100f))).toInt()
                // A row without its own colour takes the page background colour from the view
                // model, or pink/900 before any page colour has arrived. The colour is written
                // into the adapter item itself, so the list row keeps it too.
                if (item.bgColor == null) {
                    val color: ColorData = viewModel?.pageBgColorLD?.value
                        ?: ColorData("pink", "900")
                    item.bgColor = color
                    item.shouldUseDecoration = false // This is a sticky, bg is not needed
                    stickyDateTime?.setData(item)
                } else {
                    item.shouldUseDecoration = false // This is a sticky, bg is not needed
                    stickyDateTime?.setData(item)
                }
            }
        }
    }

    companion object
    fun setStatusBarStyle(currentStatusBar: CurrentStatusBar) {
        activity?.let {
            if (currentStatusBar == CurrentStatusBar.LIGHT) {
                StatusBarUtils.setLightStatusBar(it)
            } else {
                StatusBarUtils.clearLightStatusBar(it)
            }
        }

        if (currentStatusBar == CurrentStatusBar.DARK) {
            backArrow?.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
        } else {
            backArrow?.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
        }
    }

    /**
     * Expanded lets the app bar wrap its content; otherwise its height is forced to 0 so the bar
     * takes no space.
     */
    fun setAppBarExpanded(isExpanded: Boolean) {
        val params = appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams
        params?.let {
            0.let { height ->
                if (isExpanded) {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    it.height = height
                }
            }
        }
    }

    /**
     * Forwards offset changes only when the reported state differs from appBarState, so repeated
     * callbacks for the same state do not restart the title animations.
     */
    var appBarListener =
        object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: AppBarStateChangeListener.State,
            ) {
                if (state != appBarState) {
                    appBarState = state
                    onAppBarStateChanged()
                }
            }
        }

    /**
     * On collapse the title fades in over 300 ms; on expand it fades out over 50 ms. Both states
     * apply the DARK style, which clears the light status bar and turns the back arrow white. IDLE
     * changes nothing.
     */
    override fun onAppBarStateChanged() {
        when (appBarState) {
            AppBarStateChangeListener.State.COLLAPSED -> {
                pageTitle?.let {
                    ViewAnimations.fadeIn(it, 300L).start()
                }
                setStatusBarStyle(CurrentStatusBar.DARK)
            }
            AppBarStateChangeListener.State.EXPANDED -> {
                pageTitle?.let {
                    ViewAnimations.fadeOut(it, 50L).start()
                }
                setStatusBarStyle(CurrentStatusBar.DARK)
            }
            else -> {}
        }
    }

    /**
     * Uses the received index directly as the toolbar's top margin.
     */
    override fun onIndexSelected(index: Int) {
        toolbar?.setMarginsIfChangedWithDefaults(top = index)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_legends_calendar, container, false)
    }

    /**
     * The order here matters: the view model must exist before the snippet renderers are built,
     * and the adapter and overlay are set before the observers and fetchData can deliver data into
     * them.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout = view.findViewById(R.id.legends_calendar_appbar_layout)
        toolbar = view.findViewById(R.id.toolbar_legends_calendar_page)
        val collapsingToolbar: CollapsingToolbarLayout? = view.findViewById(R.id.collapsingLayout)
        contentContainer = view.findViewById(R.id.content_container_layout)
        recyclerView = view.findViewById(R.id.content_recyclerview)
        stickyHeadContainer = view.findViewById(R.id.sticky_head_container)
        stickyDateTime = view.findViewById(R.id.sticky_date_time)
        headerImage = view.findViewById(R.id.header_image)
        nitroOverlay = view.findViewById(R.id.legends_calendar_nitro_overlay)
        backArrow = view.findViewById(R.id.toolbar_arrow_back)
        topContainer = view.findViewById(R.id.top_container)
        rootLayout = view.findViewById(R.id.legends_calendar_root_layout)
        pageTitle = view.findViewById(R.id.pageTitle)
        val headerSubTitle: ZTextView? = view.findViewById(R.id.header_subtitle)

        appBarLayout?.addOnOffsetChangedListener(appBarListener)
        backArrow?.setOnClickListener { activity?.onBackPressed() }

        activity?.let { activity ->

            if (!activity.isFinishing and !activity.isDestroyed) {
                // Missing or wrongly typed arguments give a null init model, which still reaches
                // the repository, and the page type falls back to "intercity".
                val model = arguments?.getSerializable("init_model")
                val initModel = model as? LegendsCalendarInitModel
                val pageType = initModel?.pageType ?: "intercity"
                val repository =
                    LegendsCalendarRepoImpl(
                        RetrofitHelper.createRetrofitService(
                            LegendsCalendarService::class.java,
                            "Zomato",
                        ),
                        initModel,
                    )
                val viewModelFactory =
                    LegendsCalendarViewModelImpl.ViewModelFactory(
                        pageType,
                        repository,
                        object : SnippetInteractionProvider(activity, "key_interaction_source_legends_calendar") {
                            override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
                                super.onToggleInteracted(data, sourceId)
                                // Without an active session the toggle action is not resolved and
                                // the login flow opens instead.
                                if (SpannableTextUtils.isLegacySessionActive()) {
                                    viewModel?.resolveAction(data?.clickAction)
                                    adapter?.apply {
                                        // Walks every adapter item and refreshes just the
                                        // V2ImageTextSnippetDataType1 rows whose right toggle has
                                        // the tapped sourceId. The refresh sends a
                                        // ToggleButtonPayload instead of rebinding the whole row.
                                        items?.onEachIndexed { index: Int, rvData: Any ->
                                            when(val item = rvData as UniversalRvData) {
                                                is V2ImageTextSnippetDataType1 -> {
                                                    if (item.rightToggleButton?.uniqueId == sourceId) {
                                                        adapter?.notifyItemChanged(
                                                            index,
                                                            ToggleButtonPayload(
                                                                (data?.isSelected == true),
                                                                sourceId,
                                                                if (data?.isSelected == true) {
                                                                    data.selectedState?.title
                                                                } else {
                                                                    data?.unselectedState?.title
                                                                }
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    OrderSDK.getInstance().openLogin(this@LegendsCalendarFragment.activity!!, "")
                                }
                            }
                        },
                    )
                // Scoped to the activity rather than the fragment, so the same instance is
                // returned for that activity's lifetime and survives recreation of this fragment's
                // view.
                viewModel = ViewModelProvider(activity, viewModelFactory).get(LegendsCalendarViewModelImpl::class.java)
            }
        }

        val defaultEmptySnippetRenderer = EmptySnippetViewRenderer()

        // The empty-snippet renderer is passed as the fallback alongside the renderers built
        // around the view model; this step requires the view model created above.
        val snippetFactory =
            SnippetRendererFactory.createSnippetRenderers(
                viewModel!!,
                mutableListOf(defaultEmptySnippetRenderer),
            )

        adapter = UniversalAdapter(snippetFactory)

        // Only TextSnippetType16Data rows are registered as sticky types, which is why
        // stickyHeadCallback handles only that class.
        val callback = stickyHeadContainer?.let {
            TypeStickyHeader(
                it,
                null,
                false,
                listOf(TextSnippetType16Data::class.java)
            )
        }
        callback?.let { recyclerView?.addItemDecoration(it) }

        recyclerView?.apply {
            // The grid has 100 spans, so a span size reads as a percentage of the row width;
            // LegendsCalendarSpanSizeLookup reads its sizes from this fragment.
            val layoutManager = GridLayoutManager(this@LegendsCalendarFragment.context, 100)
            layoutManager.spanSizeLookup = LegendsCalendarSpanSizeLookup(this@LegendsCalendarFragment)
            recyclerView?.setLayoutManager(layoutManager)
        }

        recyclerView?.addItemDecoration(
            SpacingItemDecoration(LegendsCalendarSpacingProvider(this@LegendsCalendarFragment))
        )
        recyclerView?.setAdapter(adapter)
        AnimationHelper.applyLayoutAnimation(R.anim.layout_animation_fall, recyclerView)
        // Shows the shimmer placeholder until nitroOverlayLD replaces it with the view model's own
        // overlay state.
        nitroOverlay?.setItem(NitroOverlayData().apply {
            overlayType = 3
            sizeType = 1
            shimmerLayoutID = R.layout.shimmer_home_order
        })
        // Retry loading the page when the error overlay is tapped
        nitroOverlay?.setOverlayClickInterface { viewModel?.fetchData() }
        // Connects stickyHeadCallback so pinned positions reach the separate sticky view.
        stickyHeadContainer?.setDataCallback(stickyHeadCallback)

        // Only the first element of the emitted pair is used, and it replaces the adapter's whole
        // item list.
        viewModel?.rvDataList?.observe(
            viewLifecycleOwner,
                Observer { it ->
                    adapter?.apply { setItems(it.first) }
                },
            )


        viewModel?.nitroOverlayLD?.observe(
            viewLifecycleOwner,
                Observer { overlayData ->
                    nitroOverlay?.setItem(overlayData)
                },
            )

        // Any new header item reloads the top image, and a null item passes a null image on.
        viewModel?.headerContentLD?.observe(viewLifecycleOwner) { headerItem ->
            headerImage?.setImage(headerItem?.image)
        }

        viewModel?.updateButtonLoaderStatusLD?.observe(viewLifecycleOwner) {
        }

        // Besides painting the container, this fills a missing bgColor on the data already bound
        // to the sticky view and re-binds it. A colour already set on that data is kept.
        viewModel?.pageBgColorLD?.observe(viewLifecycleOwner) {
            // An unresolvable colour leaves the container transparent (0).
            contentContainer?.let { c -> c.setBackgroundColor(resolveColorData(c.context, it) ?: 0) }
            stickyDateTime?.setData(stickyDateTime?.data?.apply {
                if (this.bgColor == null) {
                    this.bgColor = it
                }
            })
        }

        // Each message from the view model is shown as a short toast using the fragment's context.
        viewModel?.showToast?.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }

        // Any emission from dismissPageLD closes the hosting activity, whatever value it carries.
        viewModel?.dismissPageLD?.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        // Started last, once the adapter, overlay and all observers are in place; the overlay's
        // retry tap calls the same method.
        viewModel?.fetchData()
    }

    /**
     * Every refresh callback from here to the end is empty, so refreshes dispatched to this view
     * change nothing on this page.
     */
    override fun showGenericCart(data: RefreshGenericCartData?) {}

    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {}

    override fun showProfile(data: RefreshProfileData?) {}

    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {}

    override fun showRestaurant() {}

    override fun showOrp(data: ORPRefreshPageData?) {}

    override fun showMenu(data: MenuRefreshPageData?) {}

    override fun showGenericListing(data: GenericRefreshData?) {}

    override fun showContactPermissions() {}

    override fun showSubscription(page: RefreshSubscriptionPage?) {}

    override fun showCart(data: CartRefreshPageData?) {}

    override fun showSearch(data: SearchRefreshData?) {}
}
