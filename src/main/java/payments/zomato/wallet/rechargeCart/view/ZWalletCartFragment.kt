/*
 * Hosts the wallet recharge cart screen: onViewCreated binds its views, reads the launch
 * arguments, obtains a ZWalletRechargeCartVMImpl through ZWalletCartViewModelFactory and
 * subscribes small observer classes to the view model's LiveData before calling loadPage. Lists
 * render through a lazily built UniversalAdapter whose renderers share the view model. The bottom
 * cart button is rebound whenever either the button data or the payment status changes. View
 * references live in public nullable fields that the observers and companion helpers read, so they
 * stay null until onViewCreated runs, while one event listener stays on the EventBus from onCreate
 * to onDestroy.
 */
package payments.zomato.wallet.rechargeCart.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.npsreview.view.ViewTouchListener
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractiveSnippetRenderer as CartAmountRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SeparatorRenderer2
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType14Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCheckBoxType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import java.lang.ref.WeakReference
import payments.zomato.wallet.WalletSecurity
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletCartVM
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletRechargeCartVMImpl

/**
 * Fields are public vars so that the observer and listener classes handed this fragment can reach
 * its views and view model.
 */
class ZWalletCartFragment : BaseFragment() {

    companion object {

        /**
         * Rebinds the cart button with the view model's current button data, passing the given
         * flag as the checkout-loading state. It does nothing while either cartButton or
         * cartButtonContainer is null. It runs on each paymentStatusLD value, so a status change
         * redraws the button without a new button data value.
         */
        fun bindCartButtonData(
            zWalletCartFragment: ZWalletCartFragment,
            viewModel: ZWalletCartVM,
            showProcessingPaymentsAnimation: Boolean
        ) {
            zWalletCartFragment.cartButton?.let { button ->
                zWalletCartFragment.cartButtonContainer?.let { container ->
                    ZWalletUtil.bindCartButton(
                        cartLayout = container,
                        cartButton = button,
                        cartButtonData = viewModel.cartButtonDataLD.value,
                        isCheckoutLoading = showProcessingPaymentsAnimation,
                        applyCustomData = { slideInCartButton(zWalletCartFragment) },
                        amountDisplayText = viewModel.formattedAmount
                    )
                }
            }
        }

        private fun slideInCartButton(zWalletCartFragment: ZWalletCartFragment) {
            // animated makes the slide-in play once: the first bind from either helper sets it,
            // and later binds skip the animation. onDestroyView does not reset it, so a recreated
            // view in the same fragment does not slide in again.
            if (!zWalletCartFragment.animated) {
                zWalletCartFragment.animated = true
                val fadeIn = AnimationUtils.loadAnimation(
                    zWalletCartFragment.cartButtonContainer?.context,
                    R.anim.item_animation_slide_from_bottom
                )
                zWalletCartFragment.cartButtonContainer?.startAnimation(fadeIn)
            }
        }

        /**
         * Binds the given button data and takes the processing animation from
         * paymentStatusLD, treating a null value as false.
         */
        private fun bindCheckoutButtonState(
            zWalletCartFragment: ZWalletCartFragment,
            viewModel: ZWalletCartVM,
            checkoutButtonData: GenericCartButton.CartButtonData?
        ) {
            // Pairs a new button data value with the current payment status; bindCartButtonData
            // does the reverse.
            zWalletCartFragment.cartButton?.let { button ->
                zWalletCartFragment.cartButtonContainer?.let { container ->
                    ZWalletUtil.bindCartButton(
                        cartLayout = container,
                        cartButton = button,
                        cartButtonData = checkoutButtonData,
                        isCheckoutLoading = viewModel.paymentStatusLD.value ?: false,
                        applyCustomData = { slideInCartButton(zWalletCartFragment) },
                        amountDisplayText = viewModel.formattedAmount
                    )
                }
            }
        }
    }

    /**
     * Reads viewModel once, on first access, and hands it to the renderers. That first access must
     * therefore come after viewModel is assigned in onViewCreated, as the adapter setup does.
     * (The spacer renderer, whose family is not in the source, stands in
     * ZWalletCartFragmentUnheldFamilies.kt.)
     */
    val adapterLazy = lazy {
        // Copies the field once, so every renderer that takes it gets the same view model
        // reference.
        val viewModel = viewModel
        UniversalAdapter(
            listOf(
                CartInputRenderer(viewModel),
                TextSnippetType14Renderer(),
                CartAmountRenderer(viewModel),
                ZTextViewItemRenderer(),
                SeparatorRenderer2(),
                ZCheckBoxType3ViewRenderer(viewModel)
            )
        )
    }
    /**
     * Looks up the progress title, bar and cancel button inside payBillAnimContainer on first use.
     * It must therefore first be used after onViewCreated; before that the container is null and
     * every reference is empty. The views are held through WeakReference, so the helper does not
     * keep them alive.
     */
    val cartActionAnimationHelperLazy = lazy {
        DineActionAnimationHelper(
            WeakReference(payBillAnimContainer?.findViewById<ZTextView>(R.id.dineActionProgressTitle)),
            WeakReference(payBillAnimContainer?.findViewById<ZProgressBar>(R.id.dineActionProgressBar)),
            WeakReference(payBillAnimContainer?.findViewById<ZButton>(R.id.dineActionProgressCancel)),
            WeakReference(cartButton),
            WeakReference(payBillAnimContainer)
        )
    }

    val cartActionAnimationHelper by cartActionAnimationHelperLazy

    /**
     * Container of the pay-bill progress views that cartActionAnimationHelper wraps.
     */
    var payBillAnimContainer: View? = null

    var handler: Handler? = null

    /**
     * The view references below are found in onViewCreated and stay null before it; every use here
     * goes through a safe call.
     */
    var cartButton: GenericCartButton? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var refreshProgressContainer: LinearLayout? = null
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    var cartButtonContainer: LinearLayout? = null
    var pgFailureContainer: FrameLayout? = null
    var noCvvFlowContainer: FrameLayout? = null
    var processingPaymentText: ZTextView? = null
    /**
     * Assigned in onViewCreated from ViewModelProvider; the action classes and adapterLazy read it
     * from here.
     */
    var viewModel: ZWalletCartVM? = null
    var apiData: ZWalletAPIData? = null
    var flowType: String? = null
    var animated: Boolean = false
    /**
     * Subscribed to EventBus in onCreate and unsubscribed in onDestroy, so unlike the LiveData
     * observers it lives for the whole fragment, not just its view.
     */
    val eventListener = ZWalletCartEventObserver(this, 0)

    val universalAdapter by adapterLazy

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes every result to the view model unfiltered, whatever the request code.
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here instead of in onViewCreated keeps eventListener subscribed under
        // WalletSecurity.primary across view recreation.
        EventBus.subscribe(WalletSecurity.primary, eventListener)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the parent
        // itself.
        return inflater.inflate(R.layout.fragment_zwallet_cart, parent, false)
    }

    override fun onDestroy() {
        // The keyboard is hidden only while the activity is neither finishing nor destroyed;
        // otherwise the step is skipped. Both checks always run, since the infix and does not
        // short-circuit.
        val keyboardAvailabilityCheckActivity = if (activity?.let { !it.isFinishing and !it.isDestroyed } == true) activity else null
        keyboardAvailabilityCheckActivity?.let {
            KeyboardPaddingHelper.hideKeyboardForActivity(it)
        }
        super.onDestroy()
        // Unsubscribes only after super.onDestroy, so eventListener stays registered while the
        // base class tears down.
        EventBus.unsubscribe(WalletSecurity.primary, eventListener)
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback and message, so none runs against the
        // destroyed view.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cartButtonContainer = view.findViewById(R.id.cartButtonContainer)
        payBillAnimContainer = view.findViewById(R.id.payBillAnimContainer)
        cartButton = view.findViewById(R.id.genericCartButton)
        recyclerView = view.findViewById(R.id.recycler_view)
        refreshProgressContainer = view.findViewById(R.id.refreshProgressContainer)
        overlay = view.findViewById(R.id.overlay)
        cartButtonContainer = view.findViewById(R.id.cartButtonContainer)
        pgFailureContainer = view.findViewById(R.id.pg_failure)
        processingPaymentText = view.findViewById(R.id.processingPaymentText)
        noCvvFlowContainer = view.findViewById(R.id.no_cvv_flow_container) as FrameLayout?
        apiData = arguments?.getSerializable("init_model") as? ZWalletAPIData ?: ZWalletAPIData()
        apiData?.apply {
            // pageSource keeps an existing value, else takes the source argument, else dashboard;
            // for example, a null pageSource with no source argument becomes dashboard.
            pageSource = pageSource ?: arguments?.getString("source") ?: "dashboard"
        }
        flowType = arguments?.getString("ppi_wallet_flow_type")

        // Scoped to this fragment's ViewModelStore, so the same ZWalletRechargeCartVMImpl comes
        // back after a configuration change; the factory receives the fragment to build it.
        viewModel = ViewModelProvider(this, ZWalletCartViewModelFactory(this)).get(ZWalletRechargeCartVMImpl::class.java)

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed, and a recreated view gets no duplicate callbacks. Observer classes are reused
        // with different integers, and no class and integer pair repeats.
        viewModel?.apply {
            this.rvItemsLD.observe(viewLifecycleOwner, ZWalletCartActionObserver(this@ZWalletCartFragment, 0))
            this.nitroOverlayLD.observe(viewLifecycleOwner, ZWalletCartEventObserver(this@ZWalletCartFragment, 2))
            // The two lambdas cross over: new button data is bound with the current payment
            // status, and a new payment status with the current button data.
            this.cartButtonDataLD.observe(viewLifecycleOwner) {
                bindCheckoutButtonState(this@ZWalletCartFragment, this, it)
            }
            this.paymentStatusLD.observe(viewLifecycleOwner) {
                bindCartButtonData(this@ZWalletCartFragment, this, it)
            }
            this.overlayVisibleLD.observe(viewLifecycleOwner, ZWalletCartEventObserver(this@ZWalletCartFragment, 3))
            this.selectPaymentMethodLD.observe(viewLifecycleOwner, ZWalletCartActionObserver(this@ZWalletCartFragment, 3))
            this.paymentSuccessfulLD.observe(viewLifecycleOwner, ZWalletCartResultObserver(this@ZWalletCartFragment, 3))
            this.openCardNoCvvFlow.observe(viewLifecycleOwner, ZWalletCartResultObserver2(this@ZWalletCartFragment, 3))
            this.closeCardNoCvvFlow.observe(viewLifecycleOwner, ZWalletCartAnimationObserver(this@ZWalletCartFragment, 2))
            this.titleLD.observe(viewLifecycleOwner, ZWalletCartMessageObserver(this@ZWalletCartFragment, 2))
            this.paymentFailureLD.observe(viewLifecycleOwner, ZWalletCartResultObserver(this@ZWalletCartFragment, 0))
            this.startActivityForResult.observe(viewLifecycleOwner, ZWalletCartResultObserver2(this@ZWalletCartFragment, 0))
            this.paymentInProgressLD.observe(viewLifecycleOwner, ZWalletCartAnimationObserver(this@ZWalletCartFragment, 0))
            this.showToastLD.observe(viewLifecycleOwner, ZWalletCartMessageObserver(this@ZWalletCartFragment, 0))
            this.tooltipLD.observe(viewLifecycleOwner, ZWalletCartEventObserver(this@ZWalletCartFragment, 1))
            this.feeListLD.observe(viewLifecycleOwner, ZWalletCartActionObserver(this@ZWalletCartFragment, 1))
            this.rangeListLD.observe(viewLifecycleOwner, ZWalletCartResultObserver(this@ZWalletCartFragment, 1))
            this.cartViewStateLD.observe(viewLifecycleOwner, ZWalletCartResultObserver2(this@ZWalletCartFragment, 1))
            this.startPlaceOrderProgress.observe(viewLifecycleOwner, ZWalletCartAnimationObserver(this@ZWalletCartFragment, 1))
            this.toggleCartButtonContainer.observe(viewLifecycleOwner, ZWalletCartMessageObserver(this@ZWalletCartFragment, 1))
            this.actionLD.observe(viewLifecycleOwner, ZWalletCartActionObserver(this@ZWalletCartFragment, 2))
            this.tooltipActionLD.observe(viewLifecycleOwner, ZWalletCartResultObserver(this@ZWalletCartFragment, 2))
            this.bottomSheetActionLD.observe(viewLifecycleOwner, ZWalletCartResultObserver2(this@ZWalletCartFragment, 2))
        }

        cartButton?.apply {
            // Enlarges the payment section to 105 percent on both axes and pads it with macro
            // spacing on the left and femto on the other three sides.
            val initialScaleFactor = 1.05f
            findViewById<View>(R.id.cl_cart_payment)?.apply {
                scaleX = initialScaleFactor
                scaleY = initialScaleFactor
                with(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)) {
                    setPadding(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro), this, this, this)
                }
            }
            findViewById<ZTextView>(R.id.tv_action_text)?.setTextViewType(14)
        }

        recyclerView?.itemAnimator =
                ZWalletCartItemAnimator()
        // Span sizes come from ZWalletCartItemLookup, which is given the fragment.
        // recycleChildrenOnDetach returns children to the recycled pool when the RecyclerView
        // detaches from its window.
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = ZWalletCartItemLookup(this))
                .also {
                    it.recycleChildrenOnDetach =
                            true
                }
        recyclerView?.adapter = universalAdapter
        // The fall-down layout animation plays when the list is first laid out.
        recyclerView?.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.layout_animation_fall_down
                )
        recyclerView?.addItemDecoration(SpacingItemDecoration(ZWalletCartSpacingProvider(this)))

        cartButton?.setCartClickListener(
                ZWalletCartButtonListener(
                    this
                )
            )

        payBillAnimContainer?.apply {
            findViewById<ZProgressBar>(R.id.dineActionProgressBar)?.apply {
                setRectBackgroundWithDefaults(
                    resources.getColor(R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
                    resources.getColor(R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                )
            }

        }

        refreshProgressContainer?.setOnTouchListener(ViewTouchListener(4))

        // Loads the page last, once every observer is registered and the adapter is attached, so
        // the first values posted reach the screen.
        viewModel?.loadPage()
    }


}
