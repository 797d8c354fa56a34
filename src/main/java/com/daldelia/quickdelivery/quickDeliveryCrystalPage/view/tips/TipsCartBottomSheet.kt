/*
 * Shows a bottom sheet where the user picks a tip, pays for it through the shared PaymentsHelper
 * flow, and reports the result to a listener. initViews reads a TipsCartInitModel from the
 * "extra_data" argument, wires the tip list into a RecyclerView, observes the tips view model and
 * the payments view model, then loads the cart and starts payment observation. Tip amount changes
 * and the default payment instrument both feed updateCartButton, which shows either a pay button
 * or a prompt to pick a payment option. A checkout click runs processPayment when an instrument
 * exists. The PaymentsInteractor callbacks push progress, errors and completion back into the view
 * model, and its order and payment status values end in a success alert and dismissal.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.login.v2.LoginHelper
import com.calvizo.calvizoCommonsKit.base.gms.ViewUtils2
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippetRenderer
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.calvizoCommonsKit.utils.util.BottomSheetUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.base.ViewModelProviderFactory
import com.daldelia.quickdelivery.common.payments.PaymentsHelper
import com.daldelia.quickdelivery.common.payments.data.PaymentsData
import com.daldelia.quickdelivery.common.payments.interactors.PaymentsInteractor
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.databinding.QdBottomSheetTipsCartBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartInitModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.screens.cart.models.CartImageTextData
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.AutoDismissData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.snippets.GenericCartButton

class TipsCartBottomSheet :
    ViewBindingBottomSheetFragment<QdBottomSheetTipsCartBinding>(),
    PaymentsInteractor {
    var initModel: TipsCartInitModel? = null
    /**
     * Flipped to true at most once, the first time a loaded cart carries both an order status and
     * an order id; it is never reset here.
     */
    var isOrderCreated = false
    /**
     * Starts at 0, is overwritten from the init model in initViews and from tipAmountLiveData, and
     * is the amount shown, charged and reported through onTipPaid.
     */
    var tipAmount = DEFAULT_VALUE
    /**
     * Built from the default payment instrument; while it is null, updateCartButton shows the
     * "select payment option" prompt instead of a pay button.
     */
    var selectedPaymentData: GenericCartButton.PaymentData? = null
    /**
     * Three states: null until updateCartButton first runs, then true or false. showCartButton
     * keeps the shimmer up while it is still null.
     */
    private var isPaymentSelected: Boolean? = null
    /**
     * Makes the slide-in animation of the cart button play only on the first update that has a
     * payment method.
     */
    var isAnimationPlayed = false
    var listener: TipsCartListener? = null
    private val screenSize: Point = Point()

    /**
     * Lazy, so the tips view model is created on first use of the adapter in initViews; the single
     * renderer draws cart tip snippets and forwards interactions to that view model.
     */
    private val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                CartTipSnippetRenderer(
                    viewModel
                )
            )
        )
    }

    interface TipsCartListener {
        fun onActionItemSelected(data: ActionItemData?)

        fun onTipPaid(amount: Int)
    }

    /**
     * Reads the same argument as initViews on its own, so it does not depend on initModel being
     * set first; a missing model or order id gives an empty order id.
     */
    private val paymentsData: PaymentsData by lazy {
        val data = arguments?.getSerializable("extra_data") as? TipsCartInitModel
        val orderId = data?.orderId ?: ""
        PaymentsData(
            orderId,
            "order",
            "2",
            "generic_payment"
        )
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives configuration changes
     * together with the fragment.
     */
    private val paymentViewModel: PaymentsHelperViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProviderFactory(PaymentsHelperViewModel::class.java, LoginHelper())
        ).get(PaymentsHelperViewModel::class.java)
    }

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> QdBottomSheetTipsCartBinding = QdBottomSheetTipsCartBinding::inflate

    /**
     * Analytics hooks for the base sheet: visits are tracked automatically under the tips bottom
     * sheet page name.
     */
    override fun getVisitTrackMode(): ScreenVisitTrackMode = ScreenVisitTrackMode.AUTO

    override fun getScreenType(): ScreenType = ScreenType.CouponsScreen

    override fun getAttributes(): HashMap<String, Any>? = null

    override fun getPageName() = ScreenEventName.TipsBottomSheet.event

    private val viewModel: TipsCartVMImpl by lazy { setupViewModel() }

    /**
     * Scoped to this fragment; the factory is given a TipsCartViewModelProvider built around this
     * sheet.
     */
    private fun setupViewModel(): TipsCartVMImpl {
        return ViewModelProvider(
            this,
            ViewModelProviderFactory(TipsCartVMImpl::class.java, TipsCartViewModelProvider(this))
        ).get(TipsCartVMImpl::class.java)
    }

    fun getPaymentsViewModel() = paymentViewModel

    override fun getViewModel(): BaseViewModel? = null

    /**
     * Order matters here: the observers are registered before loadCart runs, and payment
     * observation starts last, after the checkout listener is attached.
     */
    override fun initViews() {
        val data = arguments?.getSerializable("extra_data") as? TipsCartInitModel
        initModel = data
        val orderId = initModel?.orderId
        // Falls back to 0 when there is no init model or it has no tip amount.
        tipAmount = initModel?.tipAmount?.toInt() ?: 0
        dialog?.setCanceledOnTouchOutside(true)
        BottomSheetUtils.styleBottomSheet(
            dialog,
            binding.dataContainer,
            binding.crossButtonContainer,
            binding.crossButton
        ) {
            // Closing through the cross button dismisses only while the fragment is attached to an
            // activity that is neither finishing nor destroyed.
            if (isAdded &&
                activity != null &&
                !requireActivity().isFinishing &&
                (!requireActivity().isDestroyed)
            ) {
                dismiss()
            }
        }
        binding.tipsCartRv.apply {
            itemAnimator = TipsItemAnimator()
            adapter = this@TipsCartBottomSheet.adapter
            layoutManager = LinearLayoutManager(
                this@TipsCartBottomSheet.context,
                RecyclerView.VERTICAL,
                false
            )
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                this@TipsCartBottomSheet.context,
                R.anim.layout_animation_fall_down
            )
        }

        viewModel.loadingErrorOverlayDataType
            .observe(viewLifecycleOwner, Observer { loadingErrorOverlayDataType ->
                when (loadingErrorOverlayDataType.state) {
                    // Settled state: the overlay receives the data, the loader is hidden, and the
                    // sheet returns to 43% of the screen height.
                    LoadingErrorState.NONE -> {
                        binding.loadingErrorOverlay.setData(loadingErrorOverlayDataType)
                        setProcessingState(false)
                        setSheetHeightRatio(0.43f)
                    }
                    LoadingErrorState.LOADING -> {
                        binding.loadingErrorOverlay.visibility = View.GONE
                        setProcessingState(true)
                        setSheetHeightRatio(0.43f)
                    }
                    // Errors enlarge the sheet to 80% so the error overlay has room; the
                    // processing state is left as it was.
                    LoadingErrorState.ERROR -> {
                        binding.loadingErrorOverlay.setData(loadingErrorOverlayDataType)
                        binding.loadingErrorOverlay.visibility = View.VISIBLE
                        setSheetHeightRatio(0.8f)
                    }
                    else -> {}
                }
            })

        // Runs on each emission of cart items, hiding the overlay and calling appendAll on the
        // adapter with the emitted list.
        viewModel.cartTipItemsLiveData.observe(
            viewLifecycleOwner,
            Observer {
                binding.loadingErrorOverlay.visibility = View.GONE
                val tipsModel = viewModel.tipsCartModel
                if (!isOrderCreated && tipsModel.orderStatus != null && tipsModel.orderId != null) {
                    isOrderCreated = true
                }

                // The title and bottom separator are shown only when the tips model has a runner
                // tip with a header title.
                binding.title.visibility =
                    if (tipsModel?.runnerTip != null && tipsModel.runnerTip?.headerTitle != null) {
                        binding.title.text = tipsModel.runnerTip?.headerTitle
                        binding.bottomSeparator.visibility = View.VISIBLE
                        View.VISIBLE
                    } else {
                        binding.bottomSeparator.visibility = View.GONE
                        View.GONE
                    }

                adapter.appendAll(it)
            }
        )

        viewModel.tipMessageLiveData.observe(
            viewLifecycleOwner,
            Observer { message ->
                if (isAdded && activity != null && !requireActivity().isFinishing && (!requireActivity().isDestroyed)) {
                    context?.let { showToast(0, message, it) }
                }
            }
        )

        viewModel.tipAmountLiveData.observe(
            viewLifecycleOwner,
            Observer {
                tipAmount = it
                updateCartButton()
            }
        )

        viewModel.paymentInProgressLiveData.observe(
            viewLifecycleOwner,
            Observer {
                setProcessingState(it)
            }
        )

        // When the payments result has a default instrument, it is turned into cart button payment
        // data; updateCartButton runs either way so the prompt can appear when there is none.
        getPaymentsViewModel().paymentModel.observe(
            viewLifecycleOwner,
            Observer { result ->

                result?.defaultPaymentInformation?.paymentInstrument?.let {
                    val paymentData = PaymentRequestUtils.buildPaymentMethodData(it)
                    selectedPaymentData = GenericCartButton.PaymentData(
                        paymentData.imageUrl,
                        ResourceHelper.getString(R.string.qd_pay_using_text),
                        paymentData.subtitle1,
                        paymentData.subtitle2
                    )
                }

                updateCartButton()
            }
        )

        viewModel.paymentStatusLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // On success, the listener first gets the tip amount, then a "custom_alert" action
                // carrying the success alert, which auto-dismisses after 6 on its "positive"
                // action; only after that is the sheet dismissed.
                if (it == "PAYMENT_SUCCESS") {
                    listener?.onTipPaid(tipAmount)
                    val alertData = AlertData()
                    alertData.title = TextData(ResourceHelper.getString(R.string.tip_success_dialog_title_text))
                    alertData.message = TextData(ResourceHelper.getString(R.string.tip_success_dialog_message_text))
                    val imageData = ImageData("")
                    imageData.animationData =
                        AnimationData("https://cdn.example/data/file_assets/2626b97af6182f392c902ceb1c73e2171610620009.json")
                    alertData.image = imageData
                    alertData.autoDismissData = AutoDismissData("positive", 6)
                    alertData.overlayAnimation =
                        AnimationData("https://cdn.example/data/file_assets/b443daf6a6b38e9f8d7849cca1798f2f1596101833.json")
                    val actionData = ActionItemData("custom_alert", alertData)
                    listener?.onActionItemSelected(actionData)
                    dismiss()
                }
            }
        )

        viewModel.orderStatusLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Maps the order status onto the payment status: ORDER_CREATED posts
                // PAYMENT_SUCCESS, which sets off the success observer above, and PAYMENT_FAILED
                // posts a toast message and a failed status. Any other status is ignored.
                if (it.status == "ORDER_CREATED") {
                    viewModel.paymentStatusLiveData.postValue("PAYMENT_SUCCESS")
                } else if (it.status == "PAYMENT_FAILED") {
                    viewModel.tipMessageLiveData.postValue("Payment Failed!")
                    viewModel.paymentStatusLiveData.postValue("PAYMENT_FAILED")
                }
            }
        )

        // Sets the starting height before any loading state arrives.
        setSheetHeightRatio(0.43f)
        viewModel.loadCart()
        binding.genericCartButton.apply {
            setCheckoutBackgroundColor(ThemeUtils.resolveThemeColor(R.attr.themeColor500, context))
            setCartClickListener(checkoutCallback)
        }
        PaymentsHelper.observePayments(this, getPaymentsViewModel(), paymentsData)
    }

    /**
     * While processing, the loader is visible and the cart button gives way to its shimmer;
     * leaving processing only brings back the real button if a payment state has been set.
     */
    private fun setProcessingState(processingState: Boolean) {
        binding.loaderContainer.visibility = if (processingState) View.VISIBLE else View.GONE
        showCartButton(!processingState)
    }

    /**
     * Supplies the pay-amount line to the payments flow, formatting tipAmount into the
     * qd_pay_amount string.
     */
    override fun getImageTextData(): List<CartImageTextData> {
        return mutableListOf<CartImageTextData>().apply {
            val payAmountText = String.format(ResourceHelper.getString(R.string.qd_pay_amount), tipAmount)
            add(
                CartImageTextData(
                    ResourceHelper.getString(R.string.qd_payment_icon),
                    payAmountText
                )
            )
        }
    }

    private fun showCartButton(show: Boolean) {
        val checkoutSelected = isPaymentSelected
        // The real button appears only when show is true and updateCartButton has run at least
        // once; otherwise the shimmer stays visible.
        if (show && checkoutSelected != null) {
            binding.cartButtonShimmer.root.visibility = View.GONE
            binding.cartButtonContainer.visibility = View.VISIBLE
        } else {
            binding.cartButtonShimmer.root.visibility = View.VISIBLE
            binding.cartButtonContainer.visibility = View.GONE
        }
    }

    /**
     * Two branches. With a payment method, it builds checkout data from the current tip and
     * enables the checkout card only for a non-zero tip; for example, a tip of 0 gives a disabled
     * card. Without one, it sets isPaymentSelected to false and shows the payment-option prompt
     * directly.
     */
    private fun updateCartButton() {
        selectedPaymentData?.let {
            val checkoutData = GenericCartButton.CheckoutData(
                String.format(ResourceHelper.getString(R.string.qd_price_format), tipAmount.toString()),
                ResourceHelper.getString(R.string.tip_checkout_subtitle_text),
                ResourceHelper.getString(R.string.tip_checkout_action_text)
            )
            isPaymentSelected = true

            val cartButtonData = GenericCartButton.CartButtonData()
            cartButtonData.checkoutData = checkoutData
            cartButtonData.paymentData = it
            showCartButton(true)
            cartButtonData.checkoutCardEnabled = tipAmount != 0
            binding.genericCartButton.apply {
                setCartButtonData(cartButtonData)
                setPaymentVisible(false)
            }
            if (!isAnimationPlayed) {
                isAnimationPlayed = true
                AnimationUtils.loadAnimation(
                    binding.cartButtonContainer.context,
                    R.anim.item_animation_slide_from_bottom
                ).let { binding.cartButtonContainer.startAnimation(it) }
            }

            // A button with an info line needs the taller container
            val containerHeight = ResourceHelper.getDimensionPixelOffset(
                if (cartButtonData.cartMessageData?.text.isNullOrEmpty()) {
                    R.dimen.size_80
                } else {
                    R.dimen.size_100
                }
            )
            val layoutParams = binding.cartButtonContainer.layoutParams
            // The layout params are reassigned only when the height actually changes, which avoids
            // a needless layout pass on every tip update.
            if (layoutParams != null && layoutParams.height != containerHeight) {
                layoutParams.height = containerHeight
                binding.cartButtonContainer.layoutParams = layoutParams
            }
        } ?: run {
            isPaymentSelected = false
            binding.genericCartButton.setCheckoutSection(
                GenericCartButton.CheckoutData(
                    actionText = ResourceHelper.getString(
                        R.string.qd_select_payment_option_text
                    )
                )
            )
            binding.cartButtonContainer.visibility = View.VISIBLE
            binding.cartButtonShimmer.root.visibility = View.GONE
            binding.genericCartButton.setPaymentVisible(true)
        }
    }

    private fun setSheetHeightRatio(ratio: Float) {
        // Measures the real display size once, on the first call; later calls reuse the cached
        // point.
        if (screenSize.x <= 0 && screenSize.y <= 0) {
            val windowManager = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getRealSize(screenSize)
        }
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isHideable = true
            setPeekHeight((screenSize.y * ratio).toInt())
            // 4 is the collapsed state of BottomSheetBehavior, so the sheet rests at the new peek
            // height.
            setState(4)
        }
        // The bottom margin is the peek height minus qd_margin_56. For example, a 2000px screen at
        // 0.43 gives a peek of 860px, and the margin is 860px minus that dimension.
        val offset = (screenSize.y * ratio).toInt() -
            ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_56)
        ViewUtils2.setBottomMargin(offset, binding.dataContainer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared interactor and view model fields on PaymentsHelper so they do not keep
        // pointing at this destroyed sheet.
        PaymentsHelper.interactor = null
        PaymentsHelper.paymentsViewModel = null
    }

    private val checkoutCallback =
        object : GenericCartButton.CartButtonListener {
            override fun onCheckoutClicked() {
                // With a default instrument, the button shows the loader and starts the payment at
                // once; without one, it opens the instrument picker instead.
                getPaymentsViewModel().paymentModel.value?.defaultPaymentInformation?.paymentInstrument?.let {
                    setProcessingState(true)
                    PaymentsHelper.processPayment(this@TipsCartBottomSheet, getPaymentsViewModel(), paymentsData)
                } ?: run {
                    PaymentsHelper.showPaymentInstrumentSheet(this@TipsCartBottomSheet, paymentsData)
                }
            }

            override fun onPaymentClicked() {
            }

            // A disabled checkout also opens the instrument picker.
            override fun onDisabledCheckoutClicked() {
                PaymentsHelper.showPaymentInstrumentSheet(this@TipsCartBottomSheet, paymentsData)
            }
        }

    /**
     * Reports the current tip amount as a float to the payments flow.
     */
    override fun getPaymentRatio() = tipAmount.toFloat()

    /**
     * Ends processing and posts the message, which the tipMessageLiveData observer shows as a
     * toast.
     */
    override fun onPaymentError(errorMessage: String?) {
        setProcessingState(false)
        viewModel.tipMessageLiveData.postValue(errorMessage)
    }

    override fun onPaymentFailed() {
    }

    /**
     * Posting true sends the sheet into the processing state through the paymentInProgressLiveData
     * observer.
     */
    override fun onPaymentStarted() {
        viewModel.paymentInProgressLiveData.postValue(true)
    }

    /**
     * Hands completion to the view model; success handling follows from the order and payment
     * status observers.
     */
    override fun onPaymentSuccess() {
        viewModel.onPaymentCompletion()
    }

    override fun getTheme(): Int = R.style.QDCustomBottomSheetDialogTheme

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
