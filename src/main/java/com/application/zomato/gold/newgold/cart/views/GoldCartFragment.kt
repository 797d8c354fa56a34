/*
 * Shows a cart as a bottom sheet whose RecyclerView is filled by snippet renderers, with all user
 * choices kept in viewModel.cartData. That state comes from the fragment arguments in
 * onViewCreated, from snippet interactions in the adapter, and from payment activity results in
 * onActivityResult. fetchCartDetails turns it into a form map for calculateCart, and placeOrder
 * turns it into one for purchaseInit. View model LiveData drive the cart button, its loader, the
 * progress action, payment selection and launching activities for result. Arguments must be copied
 * into cartData before the first fetchCartDetails call, which is why onViewCreated reads them
 * first.
 */
package com.application.zomato.gold.newgold.cart.views

import androidx.databinding.DataBindingUtil
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.databinding.GoldCartBinding
import com.application.zomato.gold.newgold.cart.GoldCartCurator
import com.application.zomato.gold.newgold.cart.GoldCartDiffCallback
import com.application.zomato.gold.newgold.cart.models.GoldCartData
import com.application.zomato.gold.newgold.cart.models.GoldCartDataContainer
import com.application.zomato.gold.newgold.cart.models.GoldVoucherPaymentInfo
import com.application.zomato.gold.newgold.cart.models.ProCartRefreshActionData
import com.application.zomato.gold.newgold.cart.repositories.GoldCartDataCallback
import com.application.zomato.gold.newgold.cart.repositories.PlaceOrderCallback
import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartViewModel
import com.application.zomato.gold.newgold.cart.viewmodels.PostOrderPaymentListener
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderRenderer
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.ApplyPromoActionData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanSnippetDataType3State
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * Bottom sheet fragment that owns the binding, the lazily built view model and adapter, and the
 * request maps sent to the gold service; the binding is nullable and every view access goes
 * through a safe call.
 */
class GoldCartFragment : BaseBottomSheetProviderFragment() {

    /**
     * Set in onCreateView; stays null if inflation did not happen, so every use is a safe call.
     */
    var binding: GoldCartBinding? = null

    /**
     * Assigned in onAttach only when the host activity implements ActivityCallbacks; otherwise it
     * is null and the keyboard and dismiss notifications are skipped.
     */
    var callbacks: ActivityCallbacks? = null

    interface ActivityCallbacks {
        fun onBottomSheetDismissed()
        fun hideKeyboard(view: View?)
    }

    val bottomSheetRatio = 0.75

    /**
     * Built on first access and scoped to this fragment's ViewModelStore; the factory receives a
     * CartViewModelCallbacks wrapping this fragment and the fragment itself.
     */
    val viewModel: GoldCartViewModel by lazy {
        val factory = GoldCartViewModel.Factory(CartViewModelCallbacks(this), this)
        ViewModelProvider(this, factory).get(GoldCartViewModel::class.java)
    }

    /**
     * Created at construction time with an offset provider that holds this fragment.
     */
    val interactionHandler = GoldCartCurator(CartScrollOffsetProvider(this))

    /**
     * A single shared instance, so the focus handlers can remove it and add it again without
     * registering it twice.
     */
    val scrollListener = CartScrollListener(this)

    /**
     * Built lazily because the interaction provider needs the host activity, which is only
     * available after attach; diffHelper is set right after construction.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetRendererFactory.createSnippetRenderers(
                object : SnippetInteractionProvider(activity as FragmentActivity, INTERACTION_SOURCE_KEY) {

                    // A text field stores its text in paymentTitle, which the request maps send
                    // under the key held in paymentSubtitle. A checkbox stores 1 when checked and
                    // 0 otherwise in retryCount, sent under the key held in source, and refreshes
                    // the cart button.
                    override fun handleFormField(formField: FormFieldData) {
                        (formField as? TextFieldData)?.let {
                            viewModel.cartData.paymentTitle = it.text?.text
                        }
                        (formField as? CheckBoxModel)?.let {
                            viewModel.cartData.retryCount = if (it.isChecked == true) 1 else 0
                            viewModel.updateCartButton()
                        }
                    }

                    // RecyclerView keeps scroll listeners in a list and does not drop duplicates,
                    // so the listener is removed before it is added to keep exactly one
                    // registration.
                    override fun onFocusChange(hasFocus: Boolean) {
                        binding?.recyclerView?.removeOnScrollListener(scrollListener)
                        binding?.recyclerView?.addOnScrollListener(scrollListener)
                    }

                    // The keyboard is hidden first. A non-blank code is stored as paymentCode, and
                    // the form key from an ApplyPromoActionData goes into errorMessage, so a later
                    // request sends the code under that key before the voucher is fetched.
                    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence?, view: View?) {
                        callbacks?.hideKeyboard(view)
                        val code = inputFieldText.toString()
                        if (code.isNotBlank()) {
                            val cartData = viewModel.cartData
                            cartData.paymentCode = code
                            cartData.errorMessage =
                                (type?.actionButton?.clickAction?.actionData as? ApplyPromoActionData)?.formKey
                            viewModel.fetchVoucherDetails()
                        }
                        // Tracking runs even when the code is blank; var6 then carries whatever
                        // code is already stored, or an empty string.
                        val actionButton = type?.actionButton as AtomicTrackingInteraction
                        val appliedCode = viewModel.cartData.paymentCode ?: ""
                        UIKitDataTrackerProviderImpl.trackAll(
                            actionButton,
                            "tap",
                            hashMapOf("var6" to appliedCode),
                            null,
                            null
                        )
                    }

                    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
                        binding?.recyclerView?.removeOnScrollListener(scrollListener)
                        binding?.recyclerView?.addOnScrollListener(scrollListener)
                    }

                    // Clears the stored code so no voucher value is sent with the next request,
                    // then marks the payment method as selected.
                    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
                        viewModel.cartData.paymentCode = null
                        viewModel.interaction.setPaymentMethodSelected(true)
                        val button = type?.button as AtomicTrackingInteraction
                        UIKitDataTrackerProviderImpl.trackAll(button, "tap", null, null, null)
                    }

                    // A null snippet is ignored. A snippet not yet selected opens the plan widget,
                    // and the click action for the current state is still looked up afterwards.
                    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) {
                        if (type == null) {
                            return
                        }
                        val state = type.state
                        if (state != PlanSnippetDataType3State.SELECTED) {
                            viewModel.interaction.showPlanWidget(view, type)
                        }
                        // The action comes from stateConfig for the current state. For a
                        // ProCartRefreshActionData, planId becomes orderId and amount becomes
                        // cartId, which fetchCartDetails sends as plan_id and amount.
                        val clickAction = type.stateConfig?.get(state)?.clickAction
                        if (clickAction != null) {
                            val actionData = clickAction.actionData
                            if (actionData is ProCartRefreshActionData) {
                                viewModel.cartData.orderId = actionData.planId
                                viewModel.cartData.cartId = actionData.amount
                                viewModel.interaction.setPaymentMethodSelected(true)
                            }
                        }
                    }
                },
                listOf(ZDineLoaderRenderer())
            )
        ).apply { diffHelper = GoldCartDiffCallback() }
    }

    /**
     * ADJUST_RESIZE makes the window shrink when the soft keyboard opens, so the cart stays above
     * the keyboard. The layout is inflated without a parent because the bottom sheet hosts the
     * root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = DataBindingUtil.inflate<GoldCartBinding>(inflater, R.layout.fragment_gold_cart, null, false)
        binding?.setViewModel(viewModel)
        return binding?.root
    }

    /**
     * Builds the cart calculation request from cartData, registers a fresh observer for its
     * result, and passes isFromPaymentSdk on to that observer.
     */
    fun fetchCartDetails(isFromPaymentSdk: Boolean) {
        val viewModel = viewModel
        val repository = viewModel.repository
        val map = HashMap<String, String>()
        viewModel.cartData.orderId?.let { map["plan_id"] = it }
        viewModel.cartData.cartId?.let { map["amount"] = it }
        viewModel.cartData.paymentInstrument?.paymentMethodType?.let { map["payment_method_type"] = it }
        viewModel.cartData.paymentInstrument?.paymentMethodId?.let { map["payment_method_id"] = it }
        // For example, when isPaymentSelectionNeeded is false this sets "1", and the check below
        // may overwrite it.
        map["is_voucher_removed"] = if (!viewModel.cartData.isPaymentSelectionNeeded) "1" else "0"
        viewModel.cartData.promoCode?.let { map["voucher_id"] = it }
        map["include_payment_info"] = if (viewModel.cartData.isCheckoutEnabled) "1" else "0"
        viewModel.cartData.billingAddress?.let { map["is_activation_code_applied"] = it }
        // When billingAddress holds "1" and the call does not come from the payment SDK,
        // is_voucher_removed is forced to "0" whatever was set above.
        if (!isFromPaymentSdk && viewModel.cartData.billingAddress == "1") {
            map["is_voucher_removed"] = "0"
        }
        // These three entries use keys carried in cartData. The voucher code is sent here whenever
        // errorMessage is non-blank, with no applied check, unlike placeOrder.
        viewModel.cartData.paymentSubtitle?.takeIf { it.isNotBlank() }?.let {
            map[it] = viewModel.cartData.paymentTitle.orEmpty()
        }
        viewModel.cartData.source?.takeIf { it.isNotBlank() }?.let {
            map[it] = (viewModel.cartData.retryCount ?: 0).toString()
        }
        viewModel.cartData.errorMessage?.takeIf { it.isNotBlank() }?.let {
            map[it] = viewModel.cartData.paymentCode.orEmpty()
        }
        viewModel.cartResponse?.postbackParams?.let { map["postback_params"] = it }
        viewModel.cartData.merchantId?.let { map["extra_params"] = it }
        // getCityId is sent as is, so a city id of 0 becomes "0"; placeOrder sends null for 0
        // instead.
        map["city_id"] = LocationController.getCityId().toString()

        // A new LiveData is created on every call and starts in the loading state before the call
        // is enqueued; GoldCartDataCallback updates it with the response.
        val liveData = MutableLiveData<Resource<GoldCartDataContainer>>()
        liveData.value = Resource.loading(null)
        repository.goldService.calculateCart("RED", map)?.enqueue(GoldCartDataCallback(liveData))
        liveData.removeObservers(this)
        if (!liveData.hasActiveObservers()) {
            // Observed with viewLifecycleOwner, so the observer is removed when the view is
            // destroyed.
            liveData.observe(viewLifecycleOwner, GoldCartResponseObserver(this, isFromPaymentSdk))
        }
    }

    /**
     * Builds the purchase request and starts it through the repository's shared call and LiveData.
     */
    fun placeOrder() {
        val viewModel = viewModel
        val repository = viewModel.repository
        val map = HashMap<String, String>()
        val cityId = LocationController.getCityId()
        val cartData = viewModel.cartData
        val paymentInstrument = cartData.paymentInstrument
        var paymentInfo = ""
        // With no payment instrument a message asks the user to proceed for payment, and
        // paymentInfo stays an empty string.
        if (paymentInstrument == null) {
            viewModel.interaction.showMessage(0, ResourceHelper.getString(R.string.proceed_for_payment))
        } else {
            // A city id of 0 is sent as null, and a missing restaurantId as an empty string.
            val request = PreOrderPaymentRequest(
                cartData.restaurantId ?: "",
                viewModel.cartData.payerEmail,
                if (cityId != 0) cityId.toString() else null,
                null,
                LocationController.getCity()?.name,
                cartData.vatNumber,
                viewModel.cartData.userEmail
            )
            // Kept on cartData so the activity result handled in onActivityResult can start the
            // order payment with the same request.
            viewModel.cartData.preOrderRequest = request
            // viewModel.extraParams is whatever the last eligibility result stored in
            // onActivityResult, or null before one has arrived.
            viewModel.paymentHelper?.buildPaymentPayload(paymentInstrument, request, viewModel.extraParams)?.let {
                paymentInfo = it
            }
        }
        map["payment_info"] = paymentInfo
        // Entries with null values are skipped. The entries written after this loop replace any
        // additional parameter that has the same key.
        viewModel.cartData.cartButtonNetworkData?.additionalParams?.forEach { (key, value) ->
            value?.let { map[key] = it }
        }
        viewModel.cartData.payerName?.let { map["name"] = it }
        viewModel.cartData.userEmail?.let { map["email"] = it }
        viewModel.cartData.paymentInstrument?.paymentMethodId?.let { map["payment_method_id"] = it }
        viewModel.cartData.paymentInstrument?.paymentMethodType?.let { map["payment_method_type"] = it }
        viewModel.cartData.billingAddress?.let { map["is_activation_code_applied"] = it }
        viewModel.cartData.paymentSubtitle?.takeIf { it.isNotBlank() }?.let {
            map[it] = viewModel.cartData.paymentTitle.orEmpty()
        }
        viewModel.cartData.source?.takeIf { it.isNotBlank() }?.let {
            map[it] = (viewModel.cartData.retryCount ?: 0).toString()
        }
        // The voucher code is sent only once it has been applied
        viewModel.cartData.errorMessage
            ?.takeIf { it.isNotBlank() && viewModel.cartData.statusMessage == "applied" }
            ?.let { map[it] = viewModel.cartData.paymentCode.orEmpty() }
        viewModel.cartResponse?.postbackParams?.let { map["postback_params"] = it }
        viewModel.cartData.merchantId?.let { map["extra_params"] = it }

        // An order already in flight is not placed again
        val placeOrderLiveData = if (repository.pendingCall == null) {
            repository.pendingCall = repository.goldService.purchaseInit(map)
            // Loading is set before the call is enqueued so observers see the loading state before
            // PlaceOrderCallback delivers the result.
            repository.cartLiveData.value = Resource.loading(null)
            repository.pendingCall?.enqueue(PlaceOrderCallback(repository))
            repository.cartLiveData
        } else {
            null
        }
        // cartLiveData belongs to the repository and is reused across calls, so an observer is
        // added only when none is active, which keeps repeated taps from stacking observers.
        if (placeOrderLiveData != null && !placeOrderLiveData.hasActiveObservers()) {
            placeOrderLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 2))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each key is read only when present. getInt and getDouble return 0 on a type mismatch,
        // and getDouble gives strings such as "499.0".
        arguments?.apply {
            if (containsKey(PLAN_BILLING_ADDRESS)) {
                viewModel.cartData.billingAddress = getInt(PLAN_BILLING_ADDRESS).toString()
            }
            if (containsKey(PLAN_ORDER_ID)) {
                viewModel.cartData.orderId = getInt(PLAN_ORDER_ID).toString()
            }
            if (containsKey(PLAN_CART_ID)) {
                viewModel.cartData.cartId = getDouble(PLAN_CART_ID).toString()
            }
            if (containsKey("deeplink_params")) {
                viewModel.cartData.merchantId = getString("deeplink_params")
            }
            if (containsKey(PLAN_MERCHANT_ID)) {
                viewModel.cartData.isPaymentSelectionNeeded = getBoolean(PLAN_MERCHANT_ID)
            }
            // A promo code argument is treated as already applied, so placeOrder sends it under
            // the key "voucher_code".
            if (containsKey(PLAN_PROMO_CODE)) {
                viewModel.cartData.paymentCode = getString(PLAN_PROMO_CODE)
                viewModel.cartData.statusMessage = "applied"
                viewModel.cartData.errorMessage = "voucher_code"
            }
            if (containsKey(VOUCHER_PAYMENT_INFO)) {
                viewModel.cartData.voucherPaymentInfo =
                    getSerializable(VOUCHER_PAYMENT_INFO) as? GoldVoucherPaymentInfo
            }
            if (containsKey("is_from_deeplink")) {
                viewModel.cartData.isVoucherApplied = getBoolean("is_from_deeplink")
            }
        }

        // The recycler gets two decorations and a grid manager whose span lookup comes from
        // CartItemProvider. recycleChildrenOnDetach returns views to the pool when the recycler is
        // detached.
        binding?.recyclerView?.apply {
            addItemDecoration(
                CartSpacingDecoration(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                )
            )
            addItemDecoration(SpacingItemDecoration(CartSpacingProvider(this@GoldCartFragment)))
            layoutManager = SpanLayoutConfigGridLayoutManager(
                context = this@GoldCartFragment.requireContext(),
                itemLookup = CartItemProvider(this@GoldCartFragment)
            ).apply {
                recycleChildrenOnDetach = true
            }
            adapter = this@GoldCartFragment.adapter
        }

        // Null button data is ignored, so the button keeps its last state.
        viewModel.cartButtonLiveData.observe(viewLifecycleOwner) {
            it?.let { data -> binding?.cartButtonView?.bindData(data) }
        }

        viewModel.loaderLiveData.observe(viewLifecycleOwner) {
            binding?.cartButtonView?.setLoading(it == true)
        }

        // Routes to the DineActionProgressData overload, which runs the finish lambda at once.
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            handleClickAction(it)
        }

        // The emitted value is ignored; every emission forwards the user to the payment SDK.
        viewModel.paymentSelectionData.observe(viewLifecycleOwner) {
            viewModel.forwardToPaymentSdkForPaymentMethodBasedPromos(requireContext())
        }

        // The pair holds the intent and the request code, with 0 when the code is missing. The
        // launch happens only while the fragment is added and the activity is neither finishing
        // nor destroyed.
        viewModel.activityResultLiveData.observe(viewLifecycleOwner) {
            val intent = it?.first
            if (intent != null && isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
                startActivityForResult(
                    intent,
                    it?.second ?: 0
                )
            }
        }

        binding?.cartButtonView?.setListener(CartButtonListener(this))

        // Runs after the arguments are copied into cartData so the first request carries them.
        fetchCartDetails(isFromPaymentSdk = false)

        BottomSheetUtils.setupBottomSheet(
            dialog,
            binding?.contentContainer,
            binding?.viewDivider as? FrameLayout,
            binding?.viewDivider?.findViewById<ZIconFontTextView>(R.id.closeButton),
        ) {
            // dismissAllowingStateLoss is used so closing after the state has been saved does not
            // throw; the same lifecycle guard as the activity launcher applies.
            if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Fills the error layout. Missing button data falls back to default texts, and a click with no
     * action does nothing. If the layout root is not a ConstraintLayout, nothing happens.
     */
    fun showFailureState(
        title: String?,
        subtitle: String?,
        retryData: ButtonData?,
        changeData: ButtonData?
    ) {
        val itemBinding = binding?.mealErrorLayout
        val layout = (itemBinding?.root as? ConstraintLayout) ?: return

        layout.apply {
            val titleView = findViewById<ZTextView>(R.id.tv_fail_title)
            val subtitleView = findViewById<ZTextView>(R.id.tv_fail_subtitle)
            val retryButton = findViewById<ZButton>(R.id.btn_retry)
            val changeButton = findViewById<ZButton>(R.id.btn_change)

            titleView.text = title
            subtitleView.text = subtitle
            retryButton.text = retryData?.text ?: getString(R.string.retry_generic)
            retryButton.setOnClickListener {
                handleClickAction(retryData?.clickAction ?: return@setOnClickListener)
            }
            changeButton.text = changeData?.text ?: getString(R.string.change_payment_method)
            changeButton.setOnClickListener {
                handleClickAction(changeData?.clickAction ?: return@setOnClickListener)
            }
        }
    }

    /**
     * The action type "dismiss_page" closes the sheet. Every other action is handed to
     * resolveActionItem with the fragment's context.
     */
    fun handleClickAction(data: ActionItemData) {
        if (data.actionType == "dismiss_page") dismiss()
        else resolveActionItem(requireContext(), data, null)
    }

    /**
     * The checkout confirmation countdown. This screen has no progress container, so the
     * countdown ends at once and checkout goes ahead; null does nothing.
     */
    fun handleClickAction(data: DineActionProgressData?) {
        data?.animFinishLambda?.invoke()
    }

    /**
     * Results are routed by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            900 -> {
                // On 900 the instrument comes from paymentHelper and the payment method is marked
                // selected with true. On 903 it comes from paymentSdkHelper and is marked with
                // false.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    viewModel.cartData.paymentInstrument = viewModel.paymentHelper?.getPaymentInstrument(data)
                    viewModel.interaction.setPaymentMethodSelected(true)
                }
            }
            901 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val cartData = viewModel.cartData
                        val preOrder = cartData.preOrderRequest
                        val paymentInstrument = cartData.paymentInstrument
                        val postOrder = cartData.postOrderRequest
                        // All three values must be present. preOrderRequest is only set by
                        // placeOrder, so a result before any order shows the proceed-for-payment
                        // message instead.
                        if (paymentInstrument != null && preOrder != null && postOrder != null) {
                            // The eligibility info is stored on the view model before payment
                            // starts, so a later placeOrder builds its payload with it. It becomes
                            // null when no data is returned.
                            val extraParams = data?.let { viewModel.paymentHelper?.getEligibilityInfo(it) }
                            viewModel.extraParams = extraParams
                            viewModel.interaction.getContext()?.let { context ->
                                viewModel.paymentHelper?.startOrderPayment(
                                    context,
                                    paymentInstrument,
                                    preOrder,
                                    postOrder,
                                    PostOrderPaymentListener(viewModel, postOrder),
                                    extraParams
                                )
                            }
                        } else {
                            viewModel.interaction.showMessage(
                                0,
                                ResourceHelper.getString(R.string.proceed_for_payment)
                            )
                        }
                    }
                    // Cancelling on 901, 902 or 903 shows the same error through showError(300).
                    // Other result codes do nothing.
                    Activity.RESULT_CANCELED -> viewModel.showError(300)
                }
            }
            902 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val postOrder = viewModel.cartData.postOrderRequest
                        // On 902 the payment status is reported only when a post order request
                        // exists and data was returned.
                        if (postOrder != null && data != null) {
                            viewModel.paymentHelper?.getPaymentCompleteStatus(data)?.let {
                                viewModel.reportPaymentResult(postOrder, it)
                            }
                        }
                    }
                    Activity.RESULT_CANCELED -> viewModel.showError(300)
                }
            }
            903 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (data != null) {
                            viewModel.cartData.paymentInstrument =
                                viewModel.paymentSdkHelper?.getPaymentInstrument(data)
                            viewModel.interaction.setPaymentMethodSelected(false)
                        }
                    }
                    Activity.RESULT_CANCELED -> viewModel.showError(300)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves callbacks null for hosts that do not implement the interface.
        callbacks = activity as? ActivityCallbacks
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Notifies the host after the base class has handled the dismissal.
        callbacks?.onBottomSheetDismissed()
    }

    companion object {
        /**
         * Passed to the snippet interaction provider as its source key.
         */
        private const val INTERACTION_SOURCE_KEY = "key_interaction_source_gold_plan_page"

        /**
         * Argument keys read in onViewCreated. PLAN_ORDER_ID and PLAN_BILLING_ADDRESS are read as
         * Int, PLAN_CART_ID as Double, PLAN_MERCHANT_ID as Boolean, PLAN_PROMO_CODE as String, and
         * VOUCHER_PAYMENT_INFO as Serializable.
         */
        const val PLAN_ORDER_ID = "plan_id"
        const val PLAN_CART_ID = "plan_amount"
        const val PLAN_BILLING_ADDRESS = "is_activation_code_applied"
        const val PLAN_MERCHANT_ID = "is_promo_applied"
        const val PLAN_PROMO_CODE = "pro_voucher_code"

        const val VOUCHER_PAYMENT_INFO = "voucher_payment_info"

        /**
         * Shows the payment gateway failure title with the given message. Both button data are
         * null, so the buttons show default texts and do nothing when clicked.
         */
        fun showPaymentFailure(
            fragment: GoldCartFragment,
            errorMessage: String?
        ) {
            fragment.showFailureState(
                title = ResourceHelper.getString(R.string.payment_gateway_failure_title),
                subtitle = errorMessage,
                retryData = null,
                changeData = null
            )
        }
    }

}
