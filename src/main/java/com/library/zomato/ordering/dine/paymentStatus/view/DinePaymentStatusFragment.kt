/*
 * Renders the dine payment status page from a view model built with the init model taken from the
 * fragment's arguments. onViewCreated binds the views and sets up two recycler views, each with
 * its own adapter from createAdapter. It then observes three LiveData streams: page models redraw
 * the page, action items are resolved against the host activity, and active-order states fade in a
 * second list. Tapping the dimmed page area fades that list out. Every view model call goes
 * through the nullable viewModel, so without an init model those calls are skipped.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerViewRenderer
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippetRenderer
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusViewModelImpl
import com.library.zomato.ordering.dine.paymentStatus.domain.PaymentStatusView
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusOrdersState
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.view.snippets.viewrenderer.ActiveOrderRenderer
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.viewpager.type5.BillboardViewPager

class DinePaymentStatusFragment : BaseFragment() {

    companion object DinePaymentStatusFragmentFactory {
        /**
         * Each renderer gets a listener bound to the given fragment, so one adapter can render
         * payment pending snippets, gradient banners, billboards and active-order rows.
         */
        fun createAdapter(
            fragment: DinePaymentStatusFragment,
        ): UniversalAdapter {
            return UniversalAdapter(
                listOf(
                    ZDinePaymentPendingSnippetRenderer(DinePaymentStatusActionListener(fragment)),
                    ZDineGradientBannerViewRenderer(DineGradientBannerActionListener(fragment)),
                    BillboardViewPager(),
                    ActiveOrderRenderer(DinePaymentStatusActiveOrderListener(fragment))
                )
            )
        }
    }

    // tag::init views
    lateinit var activeOrdersRv: RecyclerView
    lateinit var bottomButton: ZButton
    lateinit var crossButton: ZIconFontTextView
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var pageAlphaView: View
    lateinit var pageContainer: LinearLayout
    lateinit var pageHeaderIcon: ZIconFontTextView
    lateinit var pageHeaderTitle: ZTextView
    lateinit var pageTitleContainer: LinearLayout
    lateinit var refreshLoader: ProgressBar
    lateinit var refreshLoaderBgView: View
    lateinit var refreshLoaderView: FrameLayout
    lateinit var rv: RecyclerView
    lateinit var topContainer: LinearLayout
    lateinit var topContainerSubtitle: ZTextView
    lateinit var topContainerLottieView: ZLottieAnimationView
    lateinit var topContainerSubtitle1: ZTextView
    lateinit var topContainerSubtitle2: ZTextView
    lateinit var topContainerSubtitle3: ZTextView
    lateinit var topContainerTitle: ZTextView
    var animationData: AnimationData? = null
    var viewModel: PaymentStatusView? = null
    var hasAnimated = false
    /**
     * Both lazies call createAdapter, so rv and activeOrdersRv hold distinct adapters with their
     * own item lists, even though they support the same renderers.
     */
    val adapter: UniversalAdapter by lazy { DinePaymentStatusFragment.createAdapter(this) }
    val activeOrdersRvAdapter by lazy { DinePaymentStatusFragment.createAdapter(this) }
    lateinit var activeOrderTopIcon: ZIconFontTextView
    /**
     * Cleared after the first non-empty rv update, so the fall-down layout animation runs only
     * once.
     */
    var isFirstLayout = true
    var zeroDimenPx = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
    val tooltipHelper by lazy { NitroTooltipHelper() }

    fun createActiveOrdersAnimation(
        items: List<UniversalRvData>?,
        fadeOut: Boolean,
        expand: Boolean,
        fromUser: Boolean,
    ): Animation {
        // fadeOut picks the fade-out or fade-in resource. The other flags are only passed on to
        // DinePaymentStatusAnimationListener.
        val animRes = if (fadeOut) R.anim.fade_out_fast else R.anim.fade_in_fast
        val animation = AnimationUtils.loadAnimation(context, animRes)
        // The new items are only shown when fading in
        if (!fadeOut) {
            // A fade-out leaves the current rows in place so they stay visible while fading. A
            // null list becomes empty.
            activeOrdersRvAdapter.setItems(items.orEmpty())
        }
        animation.setAnimationListener(DinePaymentStatusAnimationListener(fadeOut, expand, this, fromUser))
        return animation
    }

    /**
     * Redraws only the parts of the page whose update flag the model raises.
     */
    fun consumePageModel(model: DinePaymentStatusPageModel) {
        // Nothing is drawn while the fragment has no context.
        val ctx = context ?: return
        if (model.updateOverlay) {
            overlay.setItem(model.nitroOverlayData)
        }
        // Unlike the other parts, the refresh loader's visibility is applied on every model, not
        // behind an update flag.
        refreshLoaderView.visibility = if (model.showRefreshLoader) View.VISIBLE else View.GONE
        if (model.updatePageColor) {
            // A null color leaves the previous background in place.
            model.pageBgColor?.let { pageContainer.setBackgroundColor(it.getColor(ctx)) }
        }
        if (model.updatePageHeader) {
            val header = model.pageHeaderData
            bindTextData(pageHeaderTitle, header?.title, View.GONE, null)
            header?.bgColor?.let { pageTitleContainer.setBackgroundColor(it.getColor(ctx)) }
            // The chevron that opens the active orders shows only when there is more than one.
            pageHeaderIcon.visibility =
                if ((header?.activeOrdersData?.orders?.size ?: 0) > 1) View.VISIBLE else View.GONE
        }
        if (model.updateTopContainerData) {
            val data = model.topContainerData
            // A null container hides the whole block, and each text is bound with View.GONE as its
            // fallback visibility.
            topContainer.visibility = if (data == null) View.GONE else View.VISIBLE
            bindTextData(topContainerTitle, data?.title, View.GONE, null)
            bindTextData(topContainerSubtitle, data?.subtitle, View.GONE, null)
            bindTextData(topContainerSubtitle1, data?.subtitle1, View.GONE, null)
            bindTextData(topContainerSubtitle2, data?.subtitle2, View.GONE, null)
            bindTextData(topContainerSubtitle3, data?.subtitle3, View.GONE, null)
        }
        if (model.updateRvItems) {
            adapter.setItems(model.rvItems)
            // Example: if the first model has empty rvItems, isFirstLayout stays true, so the
            // animation waits for the first model that has rows.
            if (isFirstLayout && model.rvItems.isNotEmpty()) {
                isFirstLayout = false
                rv.scheduleLayoutAnimation()
            }
        }
        if (model.updateBottomButton) {
            val button = model.bottomButtonData
            bottomButton.visibility = if (button == null) View.GONE else View.VISIBLE
            bottomButton.setButtonData(button)
            // The click lambda captures this model's button data. A later model that raises the
            // flag again replaces the listener with its own action.
            bottomButton.setOnClickListener { viewModel?.handleAction(button?.clickAction) }
        }
    }

    fun onActionClicked(action: ActionItemData) {
        // Actions are dropped when the fragment is not added or its activity is finishing or
        // destroyed.
        activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed }?.let {
            resolveActionItemIfPresent(action, it, null, null)
        }
    }

    /**
     * Shows the new active-order rows, fading them in.
     */
    fun consumeActiveOrders(state: DinePaymentStatusOrdersState) {
        activeOrdersRv.visibility = View.VISIBLE
        // The arguments mean fade in, expand, and not from the user. The rows are set on the
        // adapter before the animation starts.
        activeOrdersRv.startAnimation(createActiveOrdersAnimation(state.adapterOrders, false, true, false))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_dine_payment_status, container, false)

    override fun onPause() {
        super.onPause()
        // Removes the listeners and cancels the Lottie animation, which onResume may restart.
        stopTopLottieAnimation()
    }

    override fun onResume() {
        super.onResume()
        val status = animationData?.currentState
        // The animation replays only when animationData's currentState is 0. Listeners are cleared
        // before adding, so repeated resumes don't attach duplicate
        // DinePaymentStatusAnimatorListener instances.
        if (status == 0) {
            topContainerLottieView.removeAllAnimatorListeners()
            topContainerLottieView.addAnimatorListener(DinePaymentStatusAnimatorListener(this))
            topContainerLottieView.playAnimation()
        }
    }

    fun stopTopLottieAnimation() {
        topContainerLottieView.removeAllAnimatorListeners()
        topContainerLottieView.cancelAnimation()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        activeOrdersRv = view.findViewById(R.id.activeOrdersRv)
        bottomButton = view.findViewById(R.id.bottomButton)
        crossButton = view.findViewById(R.id.crossButton)
        overlay = view.findViewById(R.id.overlay)
        pageAlphaView = view.findViewById(R.id.pageAlphaView)
        pageContainer = view.findViewById(R.id.pageContainer)
        pageHeaderIcon = view.findViewById(R.id.pageHeaderIcon)
        pageHeaderTitle = view.findViewById(R.id.pageHeaderTitle)
        pageTitleContainer = view.findViewById(R.id.pageTitleContainer)
        refreshLoader = view.findViewById(R.id.refreshLoader)
        refreshLoaderBgView = view.findViewById(R.id.refreshLoaderBgView)
        refreshLoaderView = view.findViewById(R.id.refreshLoaderView)
        rv = view.findViewById(R.id.rv)
        topContainer = view.findViewById(R.id.topContainer)
        topContainerSubtitle = view.findViewById(R.id.topContainerSubtitle)
        topContainerLottieView = view.findViewById(R.id.topContainerLottieView)
        topContainerSubtitle1 = view.findViewById(R.id.topContainerSubtitle1)
        topContainerSubtitle2 = view.findViewById(R.id.topContainerSubtitle2)
        topContainerSubtitle3 = view.findViewById(R.id.topContainerSubtitle3)
        topContainerTitle = view.findViewById(R.id.topContainerTitle)
        activeOrderTopIcon = view.findViewById(R.id.activeOrderRvTopIcon)
        // end::init views
        val initModel = arguments?.getSerializable("init_model") as? DinePaymentStatusInitModel

        // Without an init model, viewModel stays null and the missing model is reported through
        // the StringResultListener returned by get, if there is one.
        if (initModel != null) {
            // ViewModelProvider keeps the model in this fragment's store, so the factory and its
            // init model are used only when no DinePaymentStatusViewModelImpl exists there yet.
            viewModel = ViewModelProvider(this, DinePaymentStatusViewModelFactory(initModel)).get(
                DinePaymentStatusViewModelImpl::class.java
            )
        } else {
            get(StringResultListener::class.java)?.onResult("Init model is missing")
        }

        // tag::init listeners
        crossButton.setOnClickListener { activity?.onBackPressed() }
        // end::init listeners

        // tag::init recyclers
        rv.run {
            setHasFixedSize(false)
            layoutManager =
                object : LinearLayoutManager(this@DinePaymentStatusFragment.context) {
                    override fun supportsPredictiveItemAnimations(): Boolean {
                        return true
                    }
                }
            layoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    this@DinePaymentStatusFragment.context,
                    R.anim.layout_animation_fall_down
                )
            addItemDecoration(
                SpacingItemDecoration(DinePaymentStatusSpacingProvider(this@DinePaymentStatusFragment))
            )
            // The qualified name is needed because a bare adapter inside rv.run would refer to the
            // RecyclerView's own property.
            adapter = this@DinePaymentStatusFragment.adapter
        }

        activeOrdersRv.run {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@DinePaymentStatusFragment.context)
            layoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    this@DinePaymentStatusFragment.context,
                    R.anim.layout_animation_fall_down
                )
            adapter = this@DinePaymentStatusFragment.activeOrdersRvAdapter
            outlineProvider = DinePaymentStatusOutlineProvider(this@DinePaymentStatusFragment)
        }
        // end::init recyclers

        pageAlphaView.setOnClickListener {
            // Fades activeOrdersRv out without changing its rows, since null items are ignored on
            // a fade-out.
            activeOrdersRv.startAnimation(createActiveOrdersAnimation(null, true, true, false))
        }

        /// livedatas
        viewModel?.pageModel?.observe(viewLifecycleOwner, this::consumePageModel)
        viewModel?.actionItemDataLD?.observe(viewLifecycleOwner, this::onActionClicked)
        viewModel?.activeOrdersLD?.observe(viewLifecycleOwner, this::consumeActiveOrders)

        // Loading is switched off only after the observers are registered.
        viewModel?.setLoading(false)
    }
}
