/*
 * Shows a post-order cart screen whose content comes from a view model built from a POCInitModel
 * passed in the fragment arguments. onViewCreated binds the views, reads that model, builds the
 * adapter and app-bar listeners, and sets up the grid list. It then observes the view model's
 * LiveData streams for header, items, footer buttons, overlay, confetti, toasts, alerts and
 * navigation, and calls refresh at the end. The model must be assigned before the adapter is
 * built, because the adapter pulls in interactionImpl, which first creates the lazy viewModel from
 * initModel. Picking an address in location search comes back through onActivityResult and is
 * passed to viewModel.changeAddress.
 */
package com.library.zomato.ordering.postordercart.view

import android.animation.AnimatorInflater
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ScrollOffsetListener
import com.application.zomato.tabbed.home.WindowInsetsHandler
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.crystalrevolution.util.handleApiCallAction
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.postordercart.data.POCInitModel
import com.library.zomato.ordering.postordercart.viewmodel.CartInstructionListener
import com.library.zomato.ordering.postordercart.viewmodel.POCViewModel
import com.library.zomato.ordering.postordercart.viewmodel.POCViewModelImpl
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.viewmodel.AudioPlayerViewModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.ColorAnimator
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.tab.SearchBarAppBarListener
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartDeliveryInstructionViewRenderer
import java.lang.ref.WeakReference

/**
 * View references are lateinit and assigned in onViewCreated, so touching one before that, or from
 * a callback that outlives the view, throws UninitializedPropertyAccessException or works on a
 * stale view.
 */
class POCFragment : BaseFragment() {
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var toolbar: Toolbar
    lateinit var appBarLayout: AppBarLayout
    lateinit var headerContainerOverlay: View
    lateinit var toolbarBottomShadow: View
    lateinit var toolbarArrowBack: ZIconFontTextView
    lateinit var recyclerView: ZTouchInterceptRecyclerView
    lateinit var headerContainer: ConstraintLayout
    lateinit var bgImage: ZRoundedImageView
    lateinit var footerImage: ZRoundedImageView
    lateinit var headerTitle: ZTextView
    lateinit var headerSubtitle1: ZTextView
    lateinit var footerContainer: LinearLayout
    lateinit var fullPageConfettiView: ZLottieAnimationView
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

    lateinit var initModel: POCInitModel
    /**
     * Bound to the same view id as overlay in onViewCreated; the overlay observer writes to this
     * reference.
     */
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Created on first access with a factory that captures initModel, so initModel must already be
     * assigned then or the lateinit read throws. Because the view model is scoped to this
     * fragment, later view recreations get the same instance and keep the initModel captured at
     * first creation.
     */
    val viewModel: POCViewModel by lazy {
        ViewModelProvider(this, POCViewModelFactory(initModel))[POCViewModelImpl::class.java]
    }
    /**
     * Built in onViewCreated for each view, which needs an attached activity and a view lifecycle
     * owner.
     */
    lateinit var adapter: UniversalAdapter

    /**
     * Returns one adapter whose renderers come from the shared snippet factory, plus an extra
     * delivery-instruction renderer. That renderer gets an AudioPlayerViewModel scoped to this
     * fragment and the current view lifecycle owner. Building it reads interactionImpl, which
     * forces viewModel to be created.
     */
    private fun createAdapter(): UniversalAdapter = run {
        UniversalAdapter(
            SnippetRendererFactory.createSnippetRenderers(
                object : SnippetInteractionProvider(
                    requireActivity(),
                    KEY_INTERACTION_SOURCE_POST_ORDER_CART
                ) {},
                arrayListOf(
                    CartDeliveryInstructionViewRenderer(
                        interactionImpl,
                        ViewModelProvider(this)[AudioPlayerViewModel::class.java],
                        viewLifecycleOwner
                    )
                )
            )
        )
    }

    /**
     * Holds the context only through a WeakReference and forwards instruction interactions to
     * viewModel. The first access here is what builds the view model.
     */
    val interactionImpl by lazy {
        CartInstructionListener(
            WeakReference(context),
            viewModel
        )
    }

    val rgbEvaluator by lazy { ColorAnimator() }
    /**
     * Both colors are resolved once, when the fragment object is constructed, not on each view
     * creation.
     */
    var transparentColor = ResourceHelper.getColor(R.color.color_transparent)
    var sushiWhiteColor = ResourceHelper.getColor(R.color.sushi_white)
    
    /**
     * Bound to the main looper, so delayed work posted here, such as the 200 ms confetti start,
     * runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Created once per fragment instance, so the same object is added in onViewCreated and removed
     * in onDestroyView across view recreations.
     */
    var appBarOffsetListener = ScrollOffsetListener(this, 6)
    lateinit var appBarLayoutStateChangeListener: SearchBarAppBarListener

    /**
     * Needs toolbarBottomShadow and adapter to be assigned already, so it can only run after the
     * view lookups and createAdapter in onViewCreated.
     */
    private fun createAppBarLayoutStateChangeListener(): SearchBarAppBarListener = run {
        SearchBarAppBarListener(
            toolbarBottomShadow,
            adapter,
            {},
            {}
        )
    }

    /**
     * Does nothing when the fragment has no activity or the activity has no window.
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        activity?.window?.statusBarColor = color
    }

    /**
     * Handles only the location-search request code and ignores resultCode. If the extra is
     * absent, nothing happens. If the extra is not an AddressResultModel or has no address id,
     * changeAddress still runs, with null. An addressId of 42 is passed as "42".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOCATION_SEARCH) {
            data?.let {
                if (it.hasExtra(EXTRA_USER_ADDRESS)) {
                    val addressModel = it.getSerializableExtra(EXTRA_USER_ADDRESS)
                    val id = (addressModel as? AddressResultModel)?.zomatoLocation?.addressId?.toString()
                    viewModel.changeAddress(id)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_post_order_cart_fragment, container, false)
    }

    override fun onDestroyView() {
        // Removes the same listener instances added in onViewCreated, before the view is released,
        // so the app bar no longer calls back into listeners tied to this view.
        appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
        appBarLayout.removeOnOffsetChangedListener(appBarLayoutStateChangeListener)
        super.onDestroyView()
    }

    /**
     * The order matters: view lookups first, then initModel, then adapter, then the app-bar
     * listener that needs the adapter, then the list setup and observers. refresh comes last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        overlay = view.findViewById(R.id.overlay)
        toolbar = view.findViewById(R.id.toolbar)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        headerContainerOverlay = view.findViewById(R.id.headerContainerOverlay)
        toolbarBottomShadow = view.findViewById(R.id.toolbarBottomShadow)
        toolbarArrowBack = view.findViewById(R.id.toolbarArrowBack)
        recyclerView = view.findViewById(R.id.recyclerView)
        headerContainer = view.findViewById(R.id.headerContainer)
        bgImage = view.findViewById(R.id.bgImage)
        footerImage = view.findViewById(R.id.footerImage)
        headerTitle = view.findViewById(R.id.headerTitle)
        headerSubtitle1 = view.findViewById(R.id.headerSubtitle1)
        footerContainer = view.findViewById(R.id.footerContainer)
        fullPageConfettiView = view.findViewById(R.id.full_page_confetti_view)
        collapsingToolbarLayout = view.findViewById(R.id.collapsingToolbarLayout)

        (arguments?.getSerializable(ARGUMENTS_INIT_MODEL) as? POCInitModel)?.let {
            initModel = it
        } ?: get(StringResultListener::class.java)?.onResult("Init model is missing")

        view.apply {
            setOnApplyWindowInsetsListener(WindowInsetsHandler(this@POCFragment, 2))
        }
        adapter = createAdapter()
        appBarLayoutStateChangeListener = createAppBarLayoutStateChangeListener()
        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener)
        appBarLayout.addOnOffsetChangedListener(appBarLayoutStateChangeListener)

        // Starts with the default status bar color. A non-null header later switches it to
        // transparent, and a null header switches it back.
        setStatusBarColor(ResourceHelper.getColor(R.color.status_bar_color))
        // Light status bar styling is applied only while the activity is neither finishing nor
        // destroyed.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            StatusBarUtils.setLightStatusBar(it)
        }

        toolbarArrowBack.setOnClickListener { activity?.finish() }
        recyclerView.setAdapter(adapter)
        // The grid layout manager looks up each position's item in the adapter, so span decisions
        // follow whatever items the adapter currently holds.
        recyclerView.setLayoutManager(
            SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = object : SpanLayoutConfigGridLayoutManager.ItemLookup {
                override fun getItemAtPosition(position: Int): Any? {
                    return adapter.getItem(position)
                }
            })
        )
        // Two spacing decorations are stacked: a base spacing driven by the adapter's items, then
        // screen-specific spacing from POCSpacingProvider. Their offsets add up per item.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                HomeSpacingConfigurationProvider(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    adapter
                )
            )
        )
        recyclerView.addItemDecoration(SpacingItemDecoration(POCSpacingProvider(this)))
        nitroOverlay = view.findViewById(R.id.overlay)

        // A null value leaves the confetti untouched. A non-empty url loads and plays the
        // animation 200 ms later and shows the view. A null or empty url hides it right away.
        viewModel.getFullPageAnimationLD().observe(viewLifecycleOwner) { animationData ->
            if (animationData != null) {
                if (!animationData.url.isNullOrEmpty()) {
                    handler.postDelayed({
                        fullPageConfettiView.setAnimationFromUrl(animationData.url)
                        fullPageConfettiView.playAnimation()
                        fullPageConfettiView.visibility = View.VISIBLE
                    }, 200)
                } else {
                    fullPageConfettiView.visibility = View.GONE
                }
            }
        }

        // A null header hides the container and restores the default status bar color. A non-null
        // header fills the images and texts and sizes the container from the screen width.
        viewModel.getHeaderLD().observe(viewLifecycleOwner) {
            headerContainer.apply {
                if (it != null) {
                    setStatusBarColor(ResourceHelper.getColor(R.color.color_transparent))

                    // The server's bgImage aspect ratio drives the container height, and 0.9375 is
                    // used when it is missing.
                    val aspectRatio = it.bgImage?.aspectRatio ?: 0.9375f
                    bgImage.loadZImageAndToggleVisibility(
                        ZImageData.create(it.bgImage),
                        0.9375f
                    )
                    footerImage.loadZImageAndToggleVisibility(
                        ZImageData.create(it.footerImage),
                        4.12f
                    )
                    headerTitle.setMarkdownTextDataWithDefaults(
                        ZTextData.create(
                            37,
                            it.title,
                            textColor = R.color.sushi_black
                        )
                    )
                    headerSubtitle1.setMarkdownTextDataWithDefaults(
                        ZTextData.create(
                            14,
                            it.subtitle1,
                            textColor = R.color.sushi_grey_600
                        )
                    )
                    // Height is screen width divided by the ratio. For example, 1080 px / 0.9375 =
                    // 1152 px, and with a ratio of 1.5 it is 1080 / 1.5 = 720 px.
                    layoutParams.height = (ViewUtils.getScreenWidth() / aspectRatio).toInt()

                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(it)

                    visibility = View.VISIBLE
                } else {
                    setStatusBarColor(ResourceHelper.getColor(R.color.status_bar_color))
                    visibility = View.GONE
                }
            }
        }
        // A null list clears the adapter, and null entries are dropped. The scroll check waits for
        // the next layout so that visible positions reflect the new items.
        viewModel.getRvItemsLD().observe(viewLifecycleOwner) {
            adapter.replaceItems(it?.filterNotNull() ?: arrayListOf())
            recyclerView.runAfterLayout {
                // The header collapses on scroll only while the last item is not yet visible
                if ((recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.findLastVisibleItemPosition()
                        ?: 0 < adapter.itemCount - 1) {
                    (collapsingToolbarLayout.layoutParams as? AppBarLayout.LayoutParams)?.let { layoutParams ->
                        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                        collapsingToolbarLayout.layoutParams = layoutParams
                    }
                    headerContainerOverlay.visibility = View.VISIBLE
                } else {
                    (collapsingToolbarLayout.layoutParams as? AppBarLayout.LayoutParams)?.let { layoutParams ->
                        layoutParams.scrollFlags = 0
                        collapsingToolbarLayout.layoutParams = layoutParams
                    }
                    headerContainerOverlay.visibility = View.GONE
                }
            }
        }
        // A null footer only hides the container. A non-null footer clears old buttons first, so a
        // footer without verticalButtons leaves an empty but visible container.
        viewModel.getFooterLD().observe(viewLifecycleOwner) { footerData ->
            footerContainer.let {
                if (footerData != null) {
                    val verticalButtons = footerData.verticalButtons
                    it.removeAllViews()
                    if (verticalButtons != null) {
                        it.context?.let { context ->
                            verticalButtons.forEachIndexed { index, buttonData ->
                                it.addView(
                                    ZButton(context).apply {
                                        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(buttonData)
                                        layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        setButtonData(buttonData, R.dimen.dimen_0)
                                        // Only isActionDisabled == 1 disables a button, and
                                        // disabled buttons get no press-scale animator.
                                        isEnabled = buttonData.isActionDisabled != 1
                                        stateListAnimator = if (isEnabled)
                                            AnimatorInflater.loadStateListAnimator(
                                                this.context, R.animator.scale_animator
                                            ) else null

                                        val isTextButton = buttonData.type == "text"
                                        // The last button gets a larger bottom margin
                                        val bottomMarginRes = if (index == verticalButtons.size - 1) {
                                            if (isTextButton) R.dimen.sushi_spacing_loose else R.dimen.sushi_spacing_extra
                                        } else {
                                            if (isTextButton) R.dimen.padding_side else R.dimen.dimen_0
                                        }
                                        // Left and right margins are always padding_side. The top
                                        // margin is sushi_spacing_loose for text buttons and
                                        // padding_side otherwise.
                                        setMarginsIfChanged(
                                            getDimenPixels(R.dimen.padding_side, this.context),
                                            getDimenPixels(if (isTextButton) R.dimen.sushi_spacing_loose else R.dimen.padding_side, this.context),
                                            getDimenPixels(R.dimen.padding_side, this.context),
                                            getDimenPixels(bottomMarginRes, this.context)
                                        )
                                        setOnClickListener {
                                            // Each button forwards its own clickAction to the view
                                            // model, with null as the second argument.
                                            viewModel.handleAction(buttonData.clickAction, null)
                                        }
                                    }
                                )
                            }
                        }
                        // Queued on the container's message queue only when buttons were present,
                        // so it runs after this observer has added them.
                        it.post(DinePaymentStatusActionRunnable(this@POCFragment, 8))
                    }
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }
        // Only overlayType 0 shows the list, app bar, footer and confetti view. Any other type, or
        // null data, hides all four, leaving the overlay as the visible content.
        viewModel.getNitroOverlayLD().observe(viewLifecycleOwner) {
            nitroOverlay?.setItem(it)
            if (it?.overlayType == 0) {
                recyclerView.visibility = View.VISIBLE
                appBarLayout.visibility = View.VISIBLE
                footerContainer.visibility = View.VISIBLE
                fullPageConfettiView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.GONE
                appBarLayout.visibility = View.GONE
                footerContainer.visibility = View.GONE
                fullPageConfettiView.visibility = View.GONE
            }
        }
        // Each event fetches the current location search config and opens location search with the
        // request code that onActivityResult matches. Nothing opens if the activity is finishing
        // or destroyed.
        viewModel.getProgressLD().observe(viewLifecycleOwner, LiveDataEventObserver {
            val config =
                viewModel.getLocationSearchConfig()
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                LocationController.getInstance()
                    .startForResult(it, config, REQUEST_CODE_LOCATION_SEARCH)
            }
        })
        // The pair's first element is the action and the second is passed along to the ordering
        // host unchanged. A null action, a detached fragment, a dying activity or a missing
        // orderingHost means nothing happens.
        viewModel.getActionItemDataLD().observe(viewLifecycleOwner) { pair ->
            pair?.first?.let { actionItemData ->
                if (isAdded) {
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                        OrderingUtils.orderingHost?.handleItemAction(activity, actionItemData, pair.second)
                    }
                }
            }
        }
        viewModel.getShowToastLD().observe(viewLifecycleOwner) { message ->
            if (isAdded) {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    Toast.makeText(
                        context,
                        if (message.isNullOrEmpty()) ResourceHelper.getString(R.string.something_went_wrong_generic) else message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        viewModel.getAlertLD().observe(viewLifecycleOwner) {
            // A tapped alert button sends its clickAction through the same handleAction path as
            // the footer buttons. The second callback does nothing.
            AlertDialogHelper.showAlertDialog(it, context, { button ->
                viewModel.handleAction(button?.clickAction, null)
            }, {})
        }

        viewModel.getApiCallActionLD().observe(viewLifecycleOwner) {
            handleApiCallAction(it, {}, true, activity, false)
        }

        // Runs once per view creation, after every observer above is attached to the current view
        // lifecycle.
        viewModel.refresh()
    }

    companion object {
        /**
         * Passed as the interaction source of the snippet interaction provider built in
         * createAdapter.
         */
        private const val KEY_INTERACTION_SOURCE_POST_ORDER_CART = "key_interaction_source_post_order_cart"
        /**
         * Argument key under which callers must put a serializable POCInitModel.
         */
        private const val ARGUMENTS_INIT_MODEL = "init_model"
        private const val EXTRA_USER_ADDRESS = "extra_user_address"
        /**
         * Request code sent with location search and matched in onActivityResult.
         */
        private const val REQUEST_CODE_LOCATION_SEARCH = 111
    }
}
