/*
 * Runs the dine-in suborder cart as a bottom sheet: a list built from several renderers, a bottom
 * cart button, a banner, a payment-processing view and a payment-failure view. onViewCreated binds
 * every view, builds the view model from the MenuCartRepo, sets up the list and button, and then
 * connects each view-model LiveData to an observer object that gets this fragment and an integer.
 * List changes come back through onItemsUpdated and are applied to the adapter as payloads.
 * Activity results, deeplink results from the host and close events also go to the view model or
 * are handled here.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.dine.commons.cart.DineCartCalculator
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.CheckoutCartBillItemType1Renderer
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderRenderer
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectRenderer
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartUiEvents
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartViewModelImpl
import com.library.zomato.ordering.dine.suborderCart.domain.SuborderCartListener
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOrderItemRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.SpecialInstructionsRenderer
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.BaseListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.CheckboxViewRenderer
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.ForwardingPaymentCart
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.PaymentsHost
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.PhoneVerificationCart

class DineSuborderCartFragment : BaseBottomSheetProviderFragment(), SuborderCartListener, BaseListener, DineCartCalculator {
    internal val baseCartHelper = ForwardingPaymentCart(PhoneVerificationCart(), PaymentsHost())

    /**
     * All of these views are assigned in onViewCreated, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var bannerImage: ZImageView
    internal lateinit var bannerSubtitle: ZTextView
    internal lateinit var bannerTitle: ZTextView
    internal lateinit var bottomButton: GenericCartButton
    internal lateinit var bottomContainer: LinearLayout
    internal lateinit var cartButtonBannerContainer: LinearLayout
    internal lateinit var cartButtonContainer: FrameLayout
    internal lateinit var overlay: NitroOverlay<NitroOverlayData>
    internal lateinit var pgFailure: View
    internal lateinit var placeOrderContainer: FrameLayout
    internal lateinit var processingPaymentContainer: LinearLayout
    internal lateinit var processingPaymentText: ZTextView
    internal lateinit var rv: RecyclerView
    internal lateinit var dineActionProgressBar: ZProgressBar
    internal lateinit var dineActionProgressCancel: ZButton
    internal lateinit var dineActionProgressTitle: ZTextView
    internal lateinit var changeButton: ZButton
    internal lateinit var retryButton: ZButton
    internal lateinit var failSubtitle: ZTextView
    internal lateinit var failTitle: ZTextView

    /**
     * Stays null if MenuCartRepo is missing or the activity is finishing or destroyed, and every
     * use goes through ?., so those calls then do nothing.
     */
    var viewModel: DineSuborderCartUiEvents? = null
    /**
     * Set in onAttach only when the host context implements CartCallbacks; otherwise the host's
     * result data is never observed.
     */
    internal var callbacks: CartCallbacks? = null

    /**
     * Lazy, so it is first built when onViewCreated gives it to rv; each listener gets this
     * fragment.
     */
    internal val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                DineButtonOptionsSingleSelectRenderer(
                    OptionsSingleSelectListener(this)
                ),
                CartOrderItemRenderer(
                    CartItemListener(this)
                ),
                SpecialInstructionsRenderer(
                    CartActionListener(this)
                ),
                CheckoutCartBillItemType1Renderer(
                    BillItemClickListener(this)
                ),
                ZTextViewItemRenderer(),
                ZDineLoaderRenderer(),
                CheckboxViewRenderer(
                    CheckboxListener(this)
                )
            )
        )
    }
    /**
     * Lazy because it reads lateinit views, so it must not be touched before onViewCreated has
     * bound them. The weak references keep the helper from holding on to those views.
     */
    internal val dineActionAnimationHelper: DineActionAnimationHelper by lazy {
        DineActionAnimationHelper(
            WeakReference(dineActionProgressTitle),
            WeakReference(dineActionProgressBar),
            WeakReference(dineActionProgressCancel),
            WeakReference(bottomButton),
            WeakReference(placeOrderContainer)
        )
    }

    internal var isPendingDismiss = false
    internal var isPendingRetry = false

    companion object {}

    // Height covered by the two items; falls back to the screen bottom or a default size when one is not laid out
    override fun apply(position: Int, itemCount: Int): Int {
        // Default height, used when neither view holder is laid out.
        var height = resources.getDimensionPixelOffset(R.dimen.size_100)
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        // itemCount is used here as an adapter position too.
        val firstItem = rv.findViewHolderForAdapterPosition(position)
        val lastItem = rv.findViewHolderForAdapterPosition(itemCount)

        val r = Rect(0, 0, 0, 0)
        val r1 = Rect(0, 0, 0, 0)

        firstItem?.itemView?.getGlobalVisibleRect(r)
        lastItem?.itemView?.getGlobalVisibleRect(r1)

        // Example with global coordinates: the first item's top is 200 and the last item's bottom
        // is 900, giving 700. If only the first item is laid out on a 2000-pixel screen, the
        // result is 2000 - 200 = 1800. If only the last item is laid out, its bottom, 900, is used
        // as the height.
        if (firstItem != null && lastItem != null) {
            height = r1.bottom - r.top
        } else if (firstItem != null && lastItem == null) {
            height = ViewUtils.getScreenHeight() - r.top
        } else if (firstItem == null && lastItem != null) {
            height = r1.bottom
        }

        return height
    }

    /**
     * Every result is handed to the view model, and it is dropped while viewModel is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is CartCallbacks) {
            callbacks = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set in onCreate, before the dialog is built, for the dialog to use it.
        setStyle(STYLE_NO_TITLE, R.style.DineSuborderCartBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_dine_suborder_cart, container, false)

        // post runs after the first layout pass, so v.height is measured. Example: with a height
        // of 1000, the top padding becomes 600, the extra is 450, and the new layout height is
        // 1000 - 600 + 450 = 850.
        v.post {
            val updatedTopPadding = (0.6F * v.height).toInt()
            val bottomButtonContainerHeight = (0.45F * v.height).toInt()
            v.setPadding(
                v.paddingLeft,
                updatedTopPadding,
                v.paddingRight,
                v.paddingBottom
            )
            v.layoutParams.height = v.height - updatedTopPadding + bottomButtonContainerHeight
        }

        // Window attributes are copied, changed and assigned back, because changing the copy alone
        // does not reach the window.
        dialog?.window?.apply {
            val parms = attributes
            parms.windowAnimations = R.style.DialogAnimationCart
            attributes = parms
        }

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding must finish before anything below reads these views, including the lazy
        // animation helper.
        bannerImage = view.findViewById(R.id.bannerImage)
        bannerSubtitle = view.findViewById(R.id.bannerSubtitle)
        bannerTitle = view.findViewById(R.id.bannerTitle)
        bottomButton = view.findViewById(R.id.bottomButton)
        bottomContainer = view.findViewById(R.id.bottomContainer)
        cartButtonBannerContainer = view.findViewById(R.id.cartButtonBannerContainer)
        cartButtonContainer = view.findViewById(R.id.cartButtonContainer)
        overlay = view.findViewById(R.id.overlay)
        pgFailure = view.findViewById(R.id.pg_failure)
        placeOrderContainer = view.findViewById(R.id.placeOrderContainer)
        processingPaymentContainer = view.findViewById(R.id.processingPaymentContainer)
        processingPaymentText = view.findViewById(R.id.processingPaymentText)
        rv = view.findViewById(R.id.rv)
        dineActionProgressBar = view.findViewById(R.id.dineActionProgressBar)
        dineActionProgressCancel = view.findViewById(R.id.dineActionProgressCancel)
        dineActionProgressTitle = view.findViewById(R.id.dineActionProgressTitle)
        changeButton = view.findViewById(R.id.btn_change)
        retryButton = view.findViewById(R.id.btn_retry)
        failSubtitle = view.findViewById(R.id.tv_fail_subtitle)
        failTitle = view.findViewById(R.id.tv_fail_title)

        // Without a MenuCartRepo the method returns here. The list, button and observers are then
        // never set up, and viewModel stays null.
        val menuCartRepo = get(MenuCartRepo::class.java) ?: run {
            return
        }

        // The view model is only built while the fragment is added and its activity is alive.
        // Scoping the ViewModelProvider to this fragment lets the same instance come back after a
        // view is rebuilt.
        takeIf { it.isAdded }?.activity?.apply {
            if (!isFinishing && !isDestroyed) {
                ViewModelProvider(this@DineSuborderCartFragment, SuborderViewModelFactory(this, this@DineSuborderCartFragment, menuCartRepo))
                    .get(DineSuborderCartViewModelImpl::class.java).also { viewModel = it }
            }
        }

        this.rv.layoutManager = LinearLayoutManager(this.context)
        // The list content changing does not resize the RecyclerView itself, so it can skip some
        // layout passes.
        this.rv.setHasFixedSize(true)
        this.rv.adapter = adapter
        this.rv.layoutAnimation = AnimationUtils.loadLayoutAnimation(this.context, R.anim.layout_animation_fall_down)
        this.rv.addItemDecoration(
            SpacingItemDecoration(
                SpacingConfigurationProvider(this@DineSuborderCartFragment)
            )
        )

        // Clears the end drawable on the button's action text.
        bottomButton.findViewById<ZTextView>(R.id.tv_action_text)?.setTextDrawableEnd(null)
        bottomButton.setCartClickListener(
            CartButtonListener(this)
        )

        dineActionProgressBar.setRectBackgroundWithDefaults(
            resources.getColor(R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
            resources.getColor(R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        )

        // Giving the container a click listener makes it clickable, so taps on it do not reach the
        // views beneath it.
        processingPaymentContainer.setOnClickListener(SuborderCartClickListener(0))

        // Observers are registered only when a view model exists, and they use viewLifecycleOwner
        // so they stop when the view is destroyed. One observer class serves several streams, each
        // time with a different integer argument.
        viewModel?.let { vm ->
            // Handling result data
            callbacks?.getResultData()?.observe(viewLifecycleOwner, LiveDataEventObserver { result: String ->
                viewModel?.onDeeplinkAction(result)
            })

            // Adding observers
            vm.pageModel.observe(viewLifecycleOwner, SuborderCartPageObserver(this, 0))
            vm.paymentUserLD.observe(viewLifecycleOwner, SuborderCartEventObserver(this, 1))
            vm.startPlaceOrderProgress.observe(viewLifecycleOwner, SuborderCartUiObserver(this, 1))
            vm.tableReviewLD.observe(viewLifecycleOwner, SuborderCartNavigationObserver(this, 1))

            vm.showToast.observe(viewLifecycleOwner, SuborderPaymentObserver(this, 1))
            vm.alertLD.observe(viewLifecycleOwner, SuborderFailureObserver(this, 1))

            vm.bottomSheetLD.observe(viewLifecycleOwner, SuborderCartPageObserver(this, 2))
            vm.errorDialogLD.observe(viewLifecycleOwner, SuborderCartEventObserver(this, 2))
            vm.refreshLD.observe(viewLifecycleOwner, SuborderCartUiObserver(this, 2))
            vm.clearCartLD.observe(viewLifecycleOwner, SuborderCartNavigationObserver(this, 2))

            vm.actionLD.observe(viewLifecycleOwner, SuborderCartEventObserver(this, 0))
            vm.bundleLD.observe(viewLifecycleOwner, SuborderCartUiObserver(this, 0))

            vm.paymentResultLD.observe(viewLifecycleOwner, SuborderCartNavigationObserver(this, 0))
            vm.paymentStatusLD.observe(viewLifecycleOwner, SuborderPaymentObserver(this, 0))

            // Failure handling
            vm.paymentFailureLD.observe(viewLifecycleOwner, SuborderFailureObserver(this, 0))

            // Success handling
            vm.paymentSuccessfulLD.observe(viewLifecycleOwner, SuborderCartPageObserver(this, 1))
        }

        // Called after every observer is registered, so what it posts is observed.
        viewModel?.onResumeScreen()
    }

    override fun onItemsUpdated(payloads: List<DineRvChange>) {
        // How each change payload touches the adapter is left to DineUtils.applyRvPayloads.
        DineUtils.applyRvPayloads(adapter, payloads)
    }

    /**
     * When the payment failure view is showing, the first event only hides it, and a second event
     * is needed to dismiss the sheet.
     */
    override fun onEvent() {
        if (pgFailure.visibility == View.VISIBLE) {
            pgFailure.visibility = View.GONE
        } else {
            dismiss()
        }
    }

    /**
     * Only used when the host context implements it, as checked in onAttach.
     */
    interface CartCallbacks {
        fun getResultData(): MutableLiveData<Event<String>>?
        fun onCartDismissed()
    }
}
