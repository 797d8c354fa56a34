/*
 * Shows a subscription page made of a collapsing header with a toolbar, a grid list of snippets, a
 * loading and retry overlay, and bottom buttons. onViewCreated binds the views and builds an
 * activity-scoped view model from the optional "init_model" argument, using a repository over a
 * Retrofit service. It then wires the list adapter, its decorations and listeners, subscribes to
 * the event bus, observes the view model's LiveData and finally calls fetchData. Refresh events
 * reach showSubscription, which either resolves the given action data or refetches the page, while
 * the other refresh callbacks do nothing. refreshAppBarState turns the stored appBarState into a
 * title fade and a status bar style, and onDestroyView undoes the bus subscription made in
 * onViewCreated.
 */
package com.application.zomato.subscription.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.ActionClickListener
import com.application.zomato.activities.ActivityCallback
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.application.zomato.newRestaurant.view.ScrollOffsetListener
import com.application.zomato.subscription.repo.SubscriptionApi
import com.application.zomato.subscription.repo.SubscriptionRepoImpl
import com.application.zomato.subscription.repo.SubscriptionsInitModel
import com.application.zomato.subscription.viewmodel.SubscriptionViewModel
import com.application.zomato.subscription.viewmodel.SubscriptionViewModelImpl
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.utils.ColorAnimator
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.interactions.IndexInteraction
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer

/**
 * Implements RefreshDispatcher.SubscriptionRefreshView so that refresh requests can be routed
 * here, but only showSubscription reacts to them.
 */
class SubscriptionFragment :
    BaseFragment(),
    RefreshDispatcher.SubscriptionRefreshView,
    ActionItemListener,
    IndexInteraction {
    /**
     * These view and model references are nullable because they are assigned in onViewCreated
     * rather than at construction.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Stays null when the activity is finishing or destroyed during onViewCreated, and every later
     * use goes through a safe call.
     */
    var viewModel: SubscriptionViewModel? = null
    var rootLayout: CoordinatorLayout? = null
    var topContainer: FrameLayout? = null
    var headerImage: AppCompatImageView? = null
    var contentContainerLayout: FrameLayout? = null
    var contentRecyclerView: RecyclerView? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var bottomButton2: ZButton? = null
    var toolbar: Toolbar? = null
    var toolbarArrowBack: ZIconFontTextView? = null
    var bottomButton: ZButton? = null
    var bottomButtonWithGradientContainer: FrameLayout? = null
    var bottomButtonWithGradientTv: ZTextView? = null
    var bottomButtonLayout: LinearLayout? = null
    var pageTitle: ZTextView? = null
    var headerSubtitle: ZTextView? = null
    var bottomTitle: ZTextView? = null
    var footerLabel: ZTextView? = null
    var appBarLayout: AppBarLayout? = null
    /**
     * Starts at Int.MAX_VALUE rather than 0, so it does not match a real offset value before one
     * has been recorded.
     */
    var lastVerticalOffset: Int = Int.MAX_VALUE
    var isFirstLoad = false
    var appBarState = AppBarStateChangeListener.State.IDLE
    /**
     * The lazy delegate creates the ColorAnimator only on its first use.
     */
    val rgbEvaluator by lazy {
        ColorAnimator()
    }
    /**
     * Both colors are resolved once, when the fragment instance is constructed.
     */
    var transparentColor = ResourceHelper.getColor(R.color.color_transparent)
    var sushiBlackColor = ResourceHelper.getColor(R.color.sushi_black)
    /**
     * The same instance is passed to EventBus.subscribe in onViewCreated and to
     * EventBus.unsubscribe in onDestroyView, so the unsubscribe call can match the registration.
     */
    val refreshEventListener = ObserverDispatcher(this, 13)
    /**
     * Attached to appBarLayout in onViewCreated.
     */
    var appBarOffsetListener = ScrollOffsetListener(this, 1)

    /**
     * LIGHT sets the light status bar and every other style clears it, but the back arrow turns
     * white only for DARK and black otherwise. With no attached activity, only the arrow color
     * changes. For example, LIGHT gives a light status bar with a black arrow.
     */
    fun setStatusBarStyle(style: CurrentStatusBar) {
        val activity = activity
        if (activity != null) {
            if (style == CurrentStatusBar.LIGHT) {
                StatusBarUtils.setLightStatusBar(activity)
            } else {
                StatusBarUtils.clearLightStatusBar(activity)
            }
        }
        if (style == CurrentStatusBar.DARK) {
            toolbarArrowBack?.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
        } else {
            toolbarArrowBack?.setTextColor(
                ResourceHelper.getColor(
                    R.color.sushi_black
                )
            )
        }
    }

    /**
     * Collapses the app bar to zero height when wrapContent is false. Nothing happens if
     * appBarLayout is null or its params are not CoordinatorLayout.LayoutParams.
     */
    fun setAppBarWrapContent(wrapContent: Boolean) {
        (appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
            if (wrapContent) {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                it.height = 0
            }
        }
    }

    /**
     * COLLAPSED fades the page title in with duration 300, and EXPANDED fades it out with the
     * shorter duration 50. Both of these states apply the DARK style, and any other state leaves
     * the title and status bar untouched.
     */
    fun refreshAppBarState() {
        when (appBarState) {
            AppBarStateChangeListener.State.COLLAPSED -> {
                pageTitle?.let {
                    ViewAnimations.FACTORY.fadeIn(it, 300).start()
                }
                setStatusBarStyle(CurrentStatusBar.DARK)
            }
            AppBarStateChangeListener.State.EXPANDED -> {
                pageTitle?.let {
                    ViewAnimations.FACTORY.fadeOut(it, 50).start()
                }
                setStatusBarStyle(CurrentStatusBar.DARK)
            }
            else -> {
            }
        }
    }

    /**
     * Applies the received index value as the toolbar's top margin.
     */
    override fun onIndexSelected(index: Int) {
        toolbar?.setMarginsIfChangedWithDefaults(top = index)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_subscription, container, false)
    }

    override
    fun onDestroyView() {
        super.onDestroyView()
        // Stops bus events from reaching this fragment once its view is gone. Each new
        // onViewCreated subscribes again, so subscriptions do not pile up across view recreations.
        EventBus.unsubscribe(ChatSdkBridge.DEFAULT_INSTANCE, refreshEventListener)
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomButton = view.findViewById(R.id.bottom_button)
        bottomButtonLayout = view.findViewById(R.id.bottom_button_layout)
        bottomButtonWithGradientContainer =
            view.findViewById(R.id.bottom_button_with_gradient_container)
        bottomButtonWithGradientTv = view.findViewById(R.id.bottom_button_with_gradient_tv)
        appBarLayout = view.findViewById(R.id.subscription_appbar_layout)
        toolbar = view.findViewById(R.id.toolbar_subscription_page)
        val collapsingToolbar = view.findViewById<CollapsingToolbarLayout>(R.id.collapsingLayout)
        contentContainerLayout = view.findViewById(R.id.content_container_layout)
        contentRecyclerView = view.findViewById(R.id.content_recyclerview)
        footerLabel = view.findViewById(R.id.footer_label)
        headerImage = view.findViewById(R.id.header_image)
        nitroOverlay = view.findViewById(R.id.subscription_nitro_overlay)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        topContainer = view.findViewById(R.id.top_container)
        rootLayout = view.findViewById(R.id.subscription_root_layout)
        pageTitle = view.findViewById(R.id.pageTitle)
        headerSubtitle = view.findViewById(R.id.header_subtitle)
        bottomTitle = view.findViewById(R.id.bottom_title)
        bottomButton2 = view.findViewById(R.id.bottom_button_2)
        // Registered on every view creation, on the newly inflated app bar.
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)
        toolbarArrowBack?.setOnClickListener(ClickDispatcher(this, 22))
        activity?.let {
            // Leaves viewModel unset when the activity is finishing or destroyed. The view
            // setup below then stops early.
            if (it.isFinishing || it.isDestroyed) {
                return@let
            }
            // A missing argument, or one of another type, gives null, and pageType then falls back
            // to "intro".
            val initModel: SubscriptionsInitModel? =
                arguments?.getSerializable("init_model") as? SubscriptionsInitModel
            val pageType = initModel?.pageType ?: "intro"
            val retrofitService =
                RetrofitHelper.createRetrofitService(SubscriptionApi::class.java, "Zomato")
            val repository = SubscriptionRepoImpl(retrofitService, initModel)
            // An anonymous subclass of SnippetInteractionProvider, bound to the activity and
            // tagged with the subscription interaction source key.
            val snippetInteractionProvider = object : SnippetInteractionProvider(
                it,
                "key_interaction_source_subscription"
            ) {}
            val viewModelFactory =
                SubscriptionViewModelImpl.ViewModelFactory(
                    pageType,
                    repository,
                    snippetInteractionProvider
                )
            // The provider is scoped to the activity, so an existing SubscriptionViewModelImpl is
            // returned as is and the factory, with this call's pageType and repository, is used
            // only when none exists yet.
            viewModel =
                ViewModelProvider(it, viewModelFactory).get(SubscriptionViewModelImpl::class.java)
        }
        val currentViewModel = viewModel ?: return
        // The view model itself serves as the snippet interaction provider, and
        // EmptySnippetViewRenderer is added to the renderer list.
        val renderers =
            SnippetRendererFactory.createSnippetRenderers(
                snippetInteractionProvider = currentViewModel,
                adapter = listOf(EmptySnippetViewRenderer())
            )

        adapter = UniversalAdapter(renderers)

        // SubscriptionItemProvider supplies the grid layout manager's item lookup.
        contentRecyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                requireContext(),
                itemLookup = SubscriptionItemProvider(this)
            )
        contentRecyclerView?.adapter = adapter

        AnimationHelper.applyLayoutAnimation(
            R.anim.layout_animation_fall,
            contentRecyclerView
        )
        // The scroll listener and all three decorations read from this same adapter instance.
        // RecyclerView adds up offsets from every decoration and draws them in the order they are
        // added: spacing first, then gradient dividers, then borders.
        adapter?.let {
            contentRecyclerView?.addOnScrollListener(
                SubscriptionScrollListener(
                    this,
                    it
                )
            )
            // Side spacing comes from the sushi_spacing_page_side dimension, converted to pixels.
            contentRecyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    SubscriptionSpacingConfigurationProvider(
                        ResourceHelper.getDimensionPixelOffset(
                            R.dimen.sushi_spacing_page_side
                        ), it
                    )
                )
            )
            contentRecyclerView?.addItemDecoration(
                GradientDividerDecoration(
                    SubscriptionSnippetStyleProvider(
                        this,
                        it
                    )
                )
            )
            contentRecyclerView?.addItemDecoration(
                BorderDecoration(
                    SubscriptionBorderStyleProvider(
                        this,
                        it
                    )
                )
            )
        }
        nitroOverlay?.let {
            // Configures the overlay to use the shimmer_home_order layout as its shimmer.
            val overlayData = NitroOverlayData()
            overlayData.overlayType = 3
            overlayData.sizeType = 1
            overlayData.shimmerLayoutID = R.layout.shimmer_home_order
            it.setItem(overlayData)
        }
        // RetryOverlayClickListener handles clicks on the overlay.
        nitroOverlay?.let { nitroOverlayView ->
            nitroOverlayView.setOverlayClickInterface(
                RetryOverlayClickListener(
                    this,
                    0
                )
            )
        }
        bottomButton?.setOnClickListener(ActivityCallback(this, 21))
        bottomButtonWithGradientContainer?.setOnClickListener(ViewClickDispatcher(this, 16))
        bottomButton2?.setOnClickListener(ActionClickListener(this, 9))
        // Pairs with the unsubscribe call in onDestroyView.
        EventBus.subscribe(ChatSdkBridge.DEFAULT_INSTANCE, refreshEventListener)
        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and a recreated view does not receive duplicate callbacks.
        viewModel?.rvDataList?.observe(viewLifecycleOwner, SubscriptionUpdateObserver(this, 0))
        viewModel?.nitroOverlayLD?.observe(
            viewLifecycleOwner,
            SubscriptionOverlayObserver(this, 0)
        )
        viewModel?.headerContentLD?.observe(
            viewLifecycleOwner,
            SubscriptionHeaderObserver(this, 0)
        )
        viewModel?.updateButtonLoaderStatusLD?.observe(
            viewLifecycleOwner,
            SubscriptionObserver(0)
        )
        viewModel?.footerContentLD?.observe(viewLifecycleOwner, SubscriptionFooterObserver(this))
        viewModel?.pageBgColorLD?.observe(viewLifecycleOwner, androidx.camera.view.g(this, 13))
        viewModel?.showAlertLiveEvent?.observe(viewLifecycleOwner, SubscriptionUpdateObserver(this, 1))
        viewModel?.showToast?.observe(viewLifecycleOwner, SubscriptionOverlayObserver(this, 1))
        viewModel?.dismissPageLD?.observe(viewLifecycleOwner, SubscriptionHeaderObserver(this, 1))
        // Runs only after every observer is attached, so each emission from the load reaches the
        // views bound above.
        viewModel?.fetchData()
    }

    /**
     * The type check also rejects null, so a null payload leads to a full refetch instead of
     * resolving action data.
     */
    override fun showSubscription(actionData: RefreshSubscriptionPage?) {
        if (actionData is RefreshSubscriptionPage) {
            viewModel?.resolveActionItemData(actionData)
        } else {
            viewModel?.fetchData()
        }
    }

    /**
     * This page ignores refresh requests aimed at other screens, so these overrides are left
     * empty.
     */
    override fun showRestaurant() {
    }

    override fun showGenericCart(actionData: RefreshGenericCartData?) {
    }

    override fun showCart(actionData: CartRefreshPageData?) {
    }

    override fun showGdpCart(actionData: ZomatoPayRefreshCartActionData?) {
    }

    override fun showMenu(actionData: MenuRefreshPageData?) {
    }

    override fun showProfile(actionData: RefreshProfileData?) {
    }

    override fun showSearch(actionData: SearchRefreshData?) {
    }

    override fun showTrBooking(actionData: RefreshTrBookingPageActionData?) {
    }

    override fun showGenericListing(actionData: GenericRefreshData?) {
    }

    override fun showOrp(actionData: ORPRefreshPageData?) {
    }

    override fun showContactPermissions() {
    }

    /**
     * An empty companion object.
     */
    companion object
}
