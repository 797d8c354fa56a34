/*
 * Renders the dine checkout cart. It binds the layout's views and obtains a view model scoped to
 * itself from the init model in its arguments. It shows the page through a universal adapter whose
 * renderers send clicks back via callback objects. Every LiveData of the view model is observed
 * with the view lifecycle, and loadPage is called only after all of them are registered. As
 * DineCartCalculator it measures pixel heights between adapter positions on request. Views and the
 * view model stay null when the layout lacks them or no model was given, so calls on them are
 * null-safe.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.screens.productListing.views.SecondaryEventObserver
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.library.zomato.ordering.dine.checkoutCart.domain.DineCheckoutCartViewModel
import com.library.zomato.ordering.dine.checkoutCart.domain.DineCheckoutCartViewModelImpl
import com.library.zomato.ordering.dine.commons.cart.DineCartCalculator
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.CheckoutCartBillItemType1Renderer
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.CheckoutCartPayOptHeaderRenderer
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerView
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderRenderer
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.SuborderDishViewRenderer
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartTipRenderer
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimationHelper
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference

class DineCheckoutCartFragment :
    BaseFragment(),
    DineCartCalculator {
    internal var pageHeader: ZDineGradientBannerView? = null
    internal var cartButton: GenericCartButton? = null
    internal var recyclerView: RecyclerView? = null
    internal var overlay: NitroOverlay<NitroOverlayData>? = null
    internal var bottomContainer: LinearLayout? = null
    internal var processingPaymentContainer: LinearLayout? = null
    internal var processingPaymentText: ZTextView? = null
    private var progressBar: ZProgressBar? = null
    private var cancelButton: ZButton? = null
    private var progressTitle: ZTextView? = null
    private var payBillAnimContainer: View? = null
    internal var changeButton: ZButton? = null
    internal var retryButton: ZButton? = null
    internal var failSubtitle: ZTextView? = null
    internal var failTitle: ZTextView? = null
    /**
     * The hosting activity's back handling hides this panel when it is visible instead of closing.
     */
    internal var pgFailure: View? = null
    /**
     * Stays null when the arguments carry no init model or the activity is finishing or destroyed;
     * every call on it below is then skipped, including loadPage.
     */
    internal var viewModel: DineCheckoutCartViewModel? = null
    internal var hasShownAnimation = false
    private val duplicateAnimator = DuplicateViewAnimationHelper

    /**
     * Built on first access, which happens in onViewCreated after viewModel is assigned;
     * CartTipRenderer keeps the view model it gets then, so touching adapter earlier would hand it
     * null for the adapter's whole life.
     */
    final val adapter by lazy {
        UniversalAdapter(
            arrayListOf(
                SuborderDishViewRenderer(NoOpSubOrderDishCallbacks()),
                SubOrderHeaderRenderer(SubOrderHeaderCallbacks(this)),
                SeparatorRenderer2(),
                CheckoutCartBillItemType1Renderer(BillItemCallbacks(this)),
                CheckoutCartPayOptHeaderRenderer(PayOptHeaderCallbacks(this)),
                ZDineLoaderRenderer(),
                CartTipRenderer(viewModel)
            )
        )
    }
    internal var isVisibleOnStart = true
    /**
     * Wraps the views in weak references when first used, so it must not be touched before
     * onViewCreated has found them, or it keeps references to null.
     */
    internal val actionAnimationHelper by lazy {
        DineActionAnimationHelper(
            title = WeakReference(progressTitle),
            progressBar = WeakReference(progressBar),
            cancelButton = WeakReference(cancelButton),
            bottomButton = WeakReference(cartButton),
            placeOrderContainer = WeakReference(payBillAnimContainer)
        )
    }

    companion object {
        const val TAG = "DineCheckoutCartFragment"
        /**
         * Must equal the activity's INIT_MODEL key, which fills these arguments.
         */
        private const val INIT_MODEL = "init_model"
    }

    /**
     * Returns a height in pixels spanning the view at position and the view at secondPosition.
     * Example: first top 400 and second bottom 1200 give 800.
     * With only the first present and a screen height of 2000, the result is 1600. With only the
     * second, it is that view's bottom. With neither, it is size_100.
     */
    override fun apply(position: Int, secondPosition: Int): Int {
        val defaultHeight = resources.getDimensionPixelOffset(R.dimen.size_100)
        // findViewHolderForAdapterPosition returns null for a position not currently laid out,
        // which is what picks among the four branches below.
        val firstBottomView = recyclerView?.findViewHolderForAdapterPosition(position)
        val secondVisibleBotView = recyclerView?.findViewHolderForAdapterPosition(secondPosition)
        // Rects start at zero and are only read in the branches where their holder exists.
        val firstRect = Rect(0, 0, 0, 0)
        val secondRect = Rect(0, 0, 0, 0)
        // getGlobalVisibleRect fills each rect in root-view coordinates, so tops and bottoms
        // compare directly with each other and with the screen height.
        firstBottomView?.itemView?.getGlobalVisibleRect(firstRect)
        secondVisibleBotView?.itemView?.getGlobalVisibleRect(secondRect)
        return if (firstBottomView != null && secondVisibleBotView != null)
            secondRect.bottom - firstRect.top
        else if (firstBottomView != null && secondVisibleBotView == null)
            ViewUtils.getScreenHeight() - firstRect.top
        else if (firstBottomView == null && secondVisibleBotView != null)
            secondRect.bottom
        else
            defaultHeight
    }

    /**
     * Results are forwarded to the view model unchanged and dropped when it is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_dine_checkout_cart, container, false)

    /**
     * Order matters here: views are bound first, then the view model is created, then the adapter
     * is attached, then observers are registered, and loadPage runs last so observers are in place
     * when the first data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomContainer = view.findViewById(R.id.bottomContainer)
        cartButton = view.findViewById(R.id.genericCartButton)
        overlay = view.findViewById(R.id.overlay)
        pageHeader = view.findViewById(R.id.pageHeader)
        payBillAnimContainer = view.findViewById(R.id.payBillAnimContainer)
        pgFailure = view.findViewById(R.id.pg_failure)
        processingPaymentContainer = view.findViewById(R.id.processingPaymentContainer)
        processingPaymentText = view.findViewById(R.id.processingPaymentText)
        recyclerView = view.findViewById(R.id.rv)
        progressBar = view.findViewById(R.id.dineActionProgressBar)
        cancelButton = view.findViewById(R.id.dineActionProgressCancel)
        progressTitle = view.findViewById(R.id.dineActionProgressTitle)
        changeButton = view.findViewById(R.id.btn_change)
        retryButton = view.findViewById(R.id.btn_retry)
        failSubtitle = view.findViewById(R.id.tv_fail_subtitle)
        failTitle = view.findViewById(R.id.tv_fail_title)
        val model = arguments?.getSerializable(INIT_MODEL) as? DineCheckoutCartInitModel
        if (model != null) {
            // ViewModel
            takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
                // The view model is built only while the fragment is added and its activity is
                // neither finishing nor destroyed. ViewModelProvider keyed to this fragment
                // returns the stored DineCheckoutCartViewModelImpl after a configuration change,
                // so CheckoutViewModelFactory only builds one when none exists.
                viewModel = ViewModelProvider(
                    this,
                    CheckoutViewModelFactory(
                        it,
                        model,
                        this
                    )
                )[DineCheckoutCartViewModelImpl::class.java]
            }
        } else {
            // With no init model the failure is reported as a string result, and only while the
            // activity is still alive.
            takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
                get(StringResultListener::class.java)?.onResult("Init model is missing")
            }
        }
        cartButton?.setCartClickListener(DeliveryListener(this))
        // The shimmer placeholder is hidden and the payment row is scaled up by five percent, with
        // macro padding at the start and femto padding on the other sides.
        cartButton?.findViewById<View>(R.id.shimmer_cart_payment)?.visibility = View.GONE
        cartButton
            ?.findViewById<View>(R.id.cl_cart_payment)
            ?.apply {
                scaleX = 1.05f
                scaleY = 1.05f
                val padding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                setPadding(
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    padding, padding, padding
                )
            }
        // Fill and stroke share one grey, so the border does not stand out from the bar.
        progressBar?.setRectBackgroundWithDefaults(
            bgColor = resources.getColor(R.color.sushi_grey_200),
            cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
            strokeColor = resources.getColor(R.color.sushi_grey_200),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        )
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        recyclerView?.addItemDecoration(SpacingItemDecoration(CheckoutCartSpacingProvider(this)))

        // Several observer classes take the fragment and an integer and are registered on
        // different LiveData with different integers, so changing a pairing means checking how
        // that class treats its integer. All are tied to viewLifecycleOwner, so they are removed
        // when the view is destroyed and added again on the next onViewCreated.
        viewModel?.apply {
            pageModel.observe(viewLifecycleOwner, PageModelObserver(this@DineCheckoutCartFragment, 0))
            getErrorLD().observe(viewLifecycleOwner, ActivityEventObserver(this@DineCheckoutCartFragment, 0))
            getCartActionLD().observe(viewLifecycleOwner, PageModelObserver(this@DineCheckoutCartFragment, 1))
            getPopupLD().observe(viewLifecycleOwner, CheckoutUiObserver(this@DineCheckoutCartFragment, 1))
            getAlertLD().observe(viewLifecycleOwner, PaymentFailureObserver(this@DineCheckoutCartFragment, 1))
            getBottomSheetLD().observe(viewLifecycleOwner, PaymentResultObserver(this@DineCheckoutCartFragment, 1))
            // GUESS: nothing posts refreshLD yet; a refresh redraws the list.
            getRefreshLD().observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
            getPaymentResultLD().observe(
                viewLifecycleOwner,
                ActivityEventObserver(this@DineCheckoutCartFragment, 1)
            )
            cartButtonDataLD.observe(viewLifecycleOwner, PageModelObserver(this@DineCheckoutCartFragment, 2))
            getActionProgressLD().observe(
                viewLifecycleOwner,
                CheckoutUiObserver(this@DineCheckoutCartFragment, 2)
            )
            getMessageLD().observe(viewLifecycleOwner, CheckoutUiObserver(this@DineCheckoutCartFragment, 0))
            // Payment failure and success arrive on properties rather than getter methods, and
            // reuse the observer classes of the alert and bottom-sheet streams with integer 0
            // instead of 1.
            paymentFailureLD.observe(viewLifecycleOwner, PaymentFailureObserver(this@DineCheckoutCartFragment, 0))
            paymentSuccessfulLD.observe(
                viewLifecycleOwner,
                PaymentResultObserver(this@DineCheckoutCartFragment, 0)
            )
            // Runs the duplicate-view animation only when requested and allowed, then disables it
            getAnimationLD().observe(viewLifecycleOwner, SecondaryEventObserver({
                (it as? DuplicateViewAnimatorData)?.apply {
                    // A null shouldShowAnimation, a null view model or isProcessing returning
                    // false skips the animation; setLoading(false) runs only after
                    // animateDuplicates.
                    if (shouldShowAnimation == true && viewModel?.isProcessing() == true) {
                        duplicateAnimator.animateDuplicates(this)
                        viewModel?.setLoading(false)
                    }
                }
            }, 7))
        }
        viewModel?.loadPage()
    }

    /**
     * The activity implements this by binding title and subtitle to its pageTitle and pageSubtitle
     * views.
     */
    interface PageHeaderListener {
        fun setHeader(title: ZTextData?, subtitle: ZTextData?)
    }
}
