package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.play.core.appupdate.d
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.instructions.tracker.InstructionsTracker
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.useraddress.PredictedAddressClickActionData
import com.library.zomato.ordering.menucart.CartStaticHolder
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.curator.CartDataCurator
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.tracking.TrackingCallback
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.InstructionBottomSheetType
import com.zomato.crystal.data.InstructionsDataSource
import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import java.util.concurrent.TimeUnit
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentszomato.utils.RetryIntentHelper
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest

/**
 * View model behind the cart screen: one-shot events and LiveData streams the fragment observes,
 * fed mainly by handleNextAction, which turns a checkout button action into navigation, repository
 * calls and analytics.
 */
class CartFragmentViewModel : ViewModel(), GoldPlanActionListener, TextButtonViewHolder.ActionListener, ImageTextType15ActionListener {

    /**
     * These lateinit fields must be assigned before any handler runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentSdkClient: PaymentSdkClient
    lateinit var sharedModel: MenuCartRepo
    lateinit var cartRepo: CartRepoImpl
    val refreshEvent = SingleEventLiveData<Void>()
    val cartHeader = MutableLiveData<CartHeaderData>()
    val cartButtonData = MutableLiveData<NewCartButton.CartButtonData>()
    val nextActionData = MutableLiveData<CartNextActionData>()
    val locationSearchEvent = MutableLiveData<Event<LocationSearchActivityStarterConfig>>()
    val orderItemEvent = MutableLiveData<Event<CartOrderItemData>>()
    val cartSnapshotEvent =
        MutableLiveData<Event<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData?, CartBillItemData?>>>()
    val messageEvent = MutableLiveData<Event<String>>()
    val uriEvent = MutableLiveData<Event<Uri>>()
    val dismissEvent = SingleEventLiveData<Void>()
    val goldActionEvent = MutableLiveData<Event<GoldActionWithTrackingData>>()
    val cartActionEvent = MutableLiveData<Event<CartStaticHolder>>()
    val cancelDialogEvent = MutableLiveData<Event<CancelDialogV2Data>>()
    val goldPlanSheetEvent =
        MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel>>()
    val goldElementData = MutableLiveData<GoldElementData?>()
    val tooltipEvent = SingleEventLiveData<TooltipActionData>()
    lateinit var dineWelcomeHelper: EventDispatcher
    lateinit var cartDataCurator: CartDataCurator

    val snippetLiveData = MutableLiveData<AdapterChange.Payload2>()
    val dishesData = MediatorLiveData<Any?>()
    val clearEvent = SingleEventLiveData<Void>()
    val closeCartEvent = SingleEventLiveData<Void>()
    val voidEvent = SingleEventLiveData<Void>()

    companion object

    class CartViewModelFactory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentSdkClient,
        val sharedModel: MenuCartRepo,
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds a CartFragmentViewModel whatever modelClass is asked for, so the unchecked
         * cast only holds when this factory serves that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    /**
     * Handles one checkout action. The action type drives the behaviour; data, when non-null, only
     * feeds the checkout-tap analytics at the end, keyed on its own nextActionType.
     */
    fun handleNextAction(nextActionType: NextActionType, data: NewCartButton.CartButtonData?) {
        when (nextActionType) {
            NextActionType.OPEN_LOGIN -> {
                nextActionData.postValue(
                    CartNextActionData(
                        nextAction = nextActionType,
                        extras = null
                    )
                )
            }

            NextActionType.ADD_PHONE -> onPhoneNoChangeClicked()

            NextActionType.CHANGE_PHONE -> onChangePhoneClicked()

            NextActionType.OPEN_NEW_USER_FLOW -> nextActionData.postValue(
                CartNextActionData(
                    nextAction = nextActionType,
                    extras = buildPhoneVerificationBundle(cartRepo)
                )
            )

            NextActionType.UPDATE_ADDRESS -> {
                // Only PredictedAddressClickActionData on the checkout right button starts the
                // search; any other action data ends this tap without an event.
                var addressData: PredictedAddressClickActionData? = null
                cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.clickAction?.actionData?.let {
                    if (it is PredictedAddressClickActionData) {
                        addressData = it
                    }
                    // Missing id or coordinates fall back to 0 and 0.0.
                    addressData?.let { addresData ->
                        val userAddress = UserAddress(
                            addresData.addressId?.toInt() ?: 0,
                            addresData.lat?.toDouble() ?: 0.0,
                            addresData.lng?.toDouble() ?: 0.0,
                            1
                        )
                        val locationConfig = LocationSearchActivityStarterConfig(
                            userAddress,
                            cartRepo.resId,
                            LocationSearchSource.ORDER_CART,
                            isFromUpdateCta = true
                        )
                        // setValue, not postValue, so this must run on the main thread; the same
                        // holds for the other `.value =` assignments here.
                        locationSearchEvent.value = Event(locationConfig)
                    }
                }
            }

            NextActionType.REMOVE_PROMO -> cartRepo.applyPromo(null)
            NextActionType.ADD_ADDRESS -> launchLocationSearch()
            // When buildLocationSearchConfig returns null nothing is posted and the tap only
            // produces analytics.
            NextActionType.SELECT_ADDRESS -> buildLocationSearchConfig(
                cartRepo,
                LocationSearchSource.ORDER_CART_CHECKOUT
            )?.run {
                locationSearchEvent.postValue(Event(this))
            }

            NextActionType.CHANGE_ADDRESS -> buildLocationSearchConfig(
                cartRepo,
                LocationSearchSource.ORDER_CART
            )?.run {
                locationSearchEvent.postValue(Event(this))
            }

            NextActionType.ADD_PIN -> {
                // Without a selected user address ADD_PIN does nothing.
                cartRepo.selectedLocation.userAddress?.let { userAddress ->
                    val config = LocationSearchActivityStarterConfig(
                        userAddress,
                        cartRepo.resId,
                        LocationSearchSource.ORDER_CART,
                        null
                    )

                    // The entity coordinates become the device's current position. This is skipped
                    // silently when mapConfig or zomatoLocation is null.
                    config.mapConfig?.zomatoLocation?.entityLatitude =
                        LocationController.getCurrentLatitude()
                    config.mapConfig?.zomatoLocation?.entityLongitude =
                        LocationController.getCurrentLongitude()
                    locationSearchEvent.postValue(Event(config))
                }
            }

            NextActionType.ADD_PAYMENT, NextActionType.CHANGE_PAYMENT -> launchChangePaymentMethod(
                900
            )

            NextActionType.CHANGE_PAYMENT_FOR_OFSE -> {
                launchChangePaymentMethod(901)
            }

            // Tracked with the same "ContinueWithCOD" label as CONTINUE_WITH_COD_FOR_INSTRUCTION.
            NextActionType.REMOVE_INSTRUCTION_DATA -> {
                InstructionsTracker.track(
                    cartRepo.resId.toString(),
                    InstructionsDataSource.CART.value,
                    "ContinueWithCOD"
                )
                // Both instruction fields are cleared before proceedToPayment, so payment goes
                // ahead without any delivery instruction.
                cartRepo.deliveryInstructionData = null
                cartRepo.deliveryInstructionV2Data = null
                proceedToPayment(null, false)
            }

            NextActionType.REMOVE_GIFT -> {
                // Gifting is cleared before the cart is recalculated, so the new totals exclude
                // it.
                AppContextualParamsHelper.clearGiftingIfNotMatched(null)
                cartRepo.calculateCart()
            }

            NextActionType.CHANGE_PAYMENT_AFTER_INSTRUCTION_ADDED -> {
                InstructionsTracker.track(
                    cartRepo.resId.toString(),
                    InstructionsDataSource.CART.value,
                    "ChangeMethod"
                )
                launchChangePaymentMethod(901)
            }

            NextActionType.CONTINUE_WITH_COD_FOR_INSTRUCTION -> {
                InstructionsTracker.track(
                    cartRepo.resId.toString(),
                    InstructionsDataSource.CART.value,
                    "ContinueWithCOD"
                )
                // Instead of paying, this opens the add-instructions sheet flagged as the
                // continue-with-COD flow.
                nextActionData.postValue(
                    CartNextActionData(
                        nextAction = NextActionType.ADD_INSTRUCTION,
                        extras = createInstructionsBundle(
                            InstructionsDataWrapper(
                                ResourceHelper.getString(R.string.title_add_instructions),
                                InstructionBottomSheetType.DELIVERY_INSTRUCTION_BOTTOM_SHEET,
                                null,
                                instructionsDataSource = InstructionsDataSource.CART,
                                resId = cartRepo.resId,
                                isContinueWithCodInstructionFlow = true
                            )
                        )
                    )
                )
            }

            // Wrapped in run so return@run stops after the cancel dialog but still reaches the
            // analytics below. The plain return after handleInterstitial leaves handleNextAction
            // entirely, skipping those analytics too.
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> run {
                if (handleInterstitial()) return
                // The timed cancel dialog needs the feature flag, popup data, a positive
                // cancelOrderTime and a matching payment method. Missing calculated data counts as
                // a cancel time of 0, which falls through to the summary dialog.
                if (cartRepo.paymentDataProvider.cancelDialogEnabled && cartRepo.cartDataLiveData.value?.orderPlacePopupData != null) {
                    val cancelTime = cartRepo.calculateCartLiveData.value?.data?.cancelOrderTime ?: 0
                    if (cancelTime > 0 && isPaymentMethodSelected(
                            cartRepo.cartDataLiveData.value?.orderPlacePopupData?.paymentMethodType,
                            cartRepo.cartDataLiveData.value?.orderPlacePopupData?.paymentMethodId
                        )
                    ) {
                        val cancelDialogData = CancelDialogV2Data()
                        cancelDialogData.popupData =
                            cartRepo.cartDataLiveData.value?.orderPlacePopupData
                        cancelDialogData.source = "cart"
                        cancelDialogData.cancelTapTrackHelper =
                            object : TrackingCallback {
                                override fun onTrackingComplete() {
                                    trackConfirmationCancelled("cart")
                                }
                            }
                        cancelDialogEvent.value = Event(cancelDialogData)
                        return@run
                    }
                }
                // A payment method mismatch is only logged, with empty strings for missing values;
                // the summary dialog is still shown.
                if (!isPaymentMethodSelected(cartRepo.cartDataLiveData.value?.orderPlacePopupData?.paymentMethodType,
                    cartRepo.cartDataLiveData.value?.orderPlacePopupData?.paymentMethodId)
                ) {
                    AnalyticsTracker.trackEvent(
                        eventName = "MakeOrderPaymentMethodMisMatch",
                        value = cartRepo.paymentDataProvider?.selectedPaymentType ?: "",
                        subValue = cartRepo.paymentDataProvider?.paymentMethodId ?: "",
                        value2 =  cartRepo.cartDataLiveData.value?.orderPlacePopupData?.paymentMethodType ?: "",
                        subValue2 = cartRepo.cartDataLiveData.value?.orderPlacePopupData?.paymentMethodId ?: ""
                    )
                }
                // Without calculated cart data no summary dialog is shown and no confirmation
                // impression is tracked.
                cartRepo.calculateCartLiveData.value?.data?.let { calcData ->
                    val cartData = cartRepo.cartDataLiveData.value
                    // The holder is referenced by name, not constructed, so every call overwrites
                    // the fields of the same instance before it is wrapped in the event.
                    cartActionEvent.value = Event(CartStaticHolder.apply {

                        val dialogData = CancelDialogData(
                            cancelTime = calcData.cancelOrderTime,
                            placeOrderText = ResourceHelper.getString(R.string.place_order),
                            address = cartData?.address,
                            paymentInstrument = cartRepo.paymentDataProvider.paymentInstrument,
                            selectedPaymentName = cartRepo.paymentDataProvider.paymentInstrument?.displayText,
                            promoCodeData = PromoCodeData().apply {
                                title = TextData(cartRepo.cartVoucherDataProvider?.voucher?.title)
                                subtitle =
                                    TextData(cartRepo.cartVoucherDataProvider?.voucher?.subTitle)
                                code = CommonExtensions.orEmptyString(cartRepo.cartVoucherDataProvider.voucherCode)

                                // The first offer item with a non-null state wins. When no item
                                // has one, promoV2Data's state is used, and the state stays null
                                // if that is missing too.
                                val state = calcData.run {
                                    offerData?.items?.find { it?.state != null }?.state
                                        ?: promoV2Data?.state
                                }
                                this.state = state
                            },
                            couponApplied = "showpromo",
                            isGoldApplied = cartRepo.isGoldApplied,
                            goldCancelTopText = cartRepo.cartDataLiveData.value?.goldData?.goldUiConfig?.cancelDialogGoldText?.text
                        )
                        cancelDialogData = dialogData
                        cartKey = "cart"
                        trackingHelper = CartTrackingCallback(this@CartFragmentViewModel)
                    })
                    trackConfirmationImpression("cart")
                }
            }

            NextActionType.PLACE_ORDER -> {
                // A handled interstitial returns from the whole method, so neither the order nor
                // the checkout-tap analytics go out.
                if (handleInterstitial()) return
                cartRepo.placeOrder(false, OrderStates.PAYMENT_ELIGIBILITY)
                trackOrderDetails()
            }

            // Unlike PLACE_ORDER, a retry skips the interstitial check and always places the order
            // again.
            NextActionType.RETRY_PLACE_ORDER -> {
                cartRepo.placeOrder(false, OrderStates.PAYMENT_ELIGIBILITY)
                AnalyticsTracker.trackEvent(
                    "O2PaymentFailedPageRetryTapped",
                    cartRepo.resId.toString(),
                    cartRepo.paymentDataProvider.selectedPaymentName,
                    cartRepo.trackingMetadata,
                    subValue2 = "",
                    cartString = "${cartRepo.selectedLocation.userAddress?.latitude ?: 0.0},${cartRepo.selectedLocation.userAddress?.longitude ?: 0.0}",
                    experimentTitle = isCartAnalyticsEnabled(cartRepo)
                )
                trackOrderDetails()
            }

            NextActionType.RESET_TIP -> {
                cartRepo.resetTip()
            }

            NextActionType.MAKE_FORCED_ORDER -> {
                cartRepo.placeOrder(true, OrderStates.MAKE_ORDER)
            }

            NextActionType.CALCULATE_CART -> {
                cartRepo.calculateCart()
            }

            NextActionType.REMOVE_CONTACT -> {
                // Contact details are cleared first so the recalculation runs without them.
                cartRepo.contactDetails = null
                cartRepo.calculateCart()
            }
            NextActionType.REMOVE_GOLD_MEMBERSHIP -> {
                updateGoldPlan(null)
            }

            // The three gold branches below run the same gold action. The callback's second
            // argument depends only on whether the order gold state carries snackbar data.
            NextActionType.UNLOCK_GOLD -> {
                val stateData =
                    cartDataCurator.getOrderGoldStateData()?.stateData
                performGoldAction(
                    7,
                    GoldActionCallback(
                        this,
                        if (stateData?.snackBarData == null) 2 else 9
                    )
                )
            }

            NextActionType.REVERT_GOLD_UNLOCK -> {
                val stateData =
                    cartDataCurator.getOrderGoldStateData()?.stateData
                performGoldAction(
                    7,
                    GoldActionCallback(
                        this,
                        if (stateData?.snackBarData == null) 2 else 9
                    )
                )
            }

            NextActionType.REVERT_GOLD_UNLOCK_AND_SHOW_PROMO -> {
                val stateData =
                    cartDataCurator.getOrderGoldStateData()?.stateData
                performGoldAction(
                    7,
                    GoldActionCallback(
                        this,
                        if (stateData?.snackBarData == null) 2 else 9
                    )
                )
                // Promos open only after the gold action has been started.
                openPromos()
            }

            NextActionType.CLOSE_CART -> {
                // The event has no payload; only the emission matters to observers.
                closeCartEvent.value = null
            }

            NextActionType.KYC_VERIFICATION_FLOW -> {
                val cartData = cartRepo.cartDataLiveData.value
                val actionData =
                    cartData?.checkoutButtonData?.rightButtonData?.clickAction?.actionData

                (actionData as? OpenKycFlowActionData)?.let {
                    nextActionData.postValue(
                        CartNextActionData(
                            nextAction = NextActionType.KYC_VERIFICATION_FLOW,
                            extras = buildKycFlowBundle(it)
                        )
                    )
                }
            }
            // The existing comment below describes the throttling. onSecondary reuses PLACE_ORDER,
            // so its interstitial check and analytics apply too.
            NextActionType.TYPE_OPEN_SUGGESTED_PAYMENT_OPTIONS_BOTTOMSHEET -> {
                // Acts only when both paymentsData and paymentInstrument are present; the `!!`
                // below relies on that check. Otherwise tapping does nothing.
                val onPrimary: () -> Unit = {
                    if (cartRepo.paymentDataProvider.paymentsData != null && cartRepo.paymentDataProvider.paymentInstrument != null) {
                        cartRepo.let { cartRepo ->
                            val cartButtonData = cartRepo.paymentDataProvider.paymentsData!!
                            val selectedPp = cartRepo.paymentDataProvider.paymentInstrument!!
                            val paymentHelper = cartRepo.paymentSdkClient

                            val context: Context = paymentHelper.context
                            val request = RetryPaymentMethodRequest(
                                selectedPp, CartRepoImpl.buildPaymentInfo(cartButtonData), null, cartRepo.orderId, cartRepo.retryPaymentParams
                            )
                            // prepare() runs before the retry intent is built.
                            cartRepo.paymentSdkClient.prepare()
                            val activityContext = d.C(context)
                            // When no activity context is found a RuntimeException is thrown here.
                            // The shown count and timestamp below are then left unchanged.
                            val intent = RetryIntentHelper.createRetryIntent(activityContext ?: throw RuntimeException(
                                "[CRASH] Activity context not provided"),request,"suggested_payments_options")
                            // The intent reaches the host through the repository's
                            // activityResultEvent, paired with 907.
                            cartRepo.activityResultEvent.postValue(Pair(intent, 907))
                        }

                    }
                }
                val onSecondary: () -> Unit = {
                    handleNextAction(NextActionType.PLACE_ORDER, null)
                }
                // The suggested payment options sheet is shown at most maxBottomSheetCount times,
                // at least minBottomSheetShownInterval seconds apart; otherwise the order is placed directly.
                var shouldShowBottomSheet = false
                if (PaymentSdkState.lowSrtConfig?.maxBottomSheetCount != null &&
                    PaymentSdkState.lowSrtConfig?.minBottomSheetShownInterval != null
                ) {
                    // Both limits were null-checked just above, which the `!!` relies on. With
                    // maxBottomSheetCount = 3, the fourth qualifying tap places the order
                    // directly.
                    if (PaymentSdkState.bottomSheetShownCount < PaymentSdkState.lowSrtConfig?.maxBottomSheetCount!!) {
                        val elapsed = System.currentTimeMillis() - PaymentSdkState.lastBottomSheetShownTime
                        // The comparison is strict. With an interval of 300 seconds (300,000 ms),
                        // a tap 200 s or exactly 300 s after the last showing places the order
                        // instead.
                        if (elapsed > TimeUnit.SECONDS.toMillis(PaymentSdkState.lowSrtConfig?.minBottomSheetShownInterval!!)) {
                            shouldShowBottomSheet = true
                        }
                    }
                }
                // The count and timestamp advance after onPrimary returns, even when onPrimary did
                // nothing because payment data was missing.
                if (shouldShowBottomSheet) {
                    onPrimary()
                    PaymentSdkState.bottomSheetShownCount++
                    PaymentSdkState.lastBottomSheetShownTime = System.currentTimeMillis()
                } else {
                    onSecondary()
                }
            }


            else -> {}
        }
        // Runs for every action type that did not return early, including ones the when above
        // ignores.
        data?.let {
            // Unlisted types are reported by their enum name.
            val analyticsAction = when (it.nextActionType) {
                NextActionType.PLACE_ORDER -> "place-order"
                NextActionType.CHANGE_ADDRESS -> "change-address"
                NextActionType.SELECT_ADDRESS -> "select-address"
                NextActionType.ADD_ADDRESS -> "add-address"
                NextActionType.ADD_PAYMENT -> "add-payment-method"
                NextActionType.CHANGE_PAYMENT -> "change-payment-method"
                NextActionType.ADD_PHONE -> "add-phone"
                NextActionType.ADD_PHONE_AND_ADDRESS -> "add-phone-and-address"
                NextActionType.CHANGE_PHONE -> "change-phone"
                NextActionType.UPDATE_ADDRESS -> "update-address"
                NextActionType.ADD_PIN -> "add-pin-on-address"
                NextActionType.LINK_PAYMENT_METHOD -> "link-payment-method"
                else -> CommonExtensions.orEmptyString(it.nextActionType.name)
            }
            // Only address updates also log a location event tagged with the current location
            // session id.
            if (it.nextActionType == NextActionType.UPDATE_ADDRESS) {
                JumboLogger.log(
                    LocationAnalytics.createPlaceEvent().apply {
                        eventName = "CartUpdateLocationButtonClicked"
                        addParam(12, 1.toString())
                        addParam(13, LocationSession.getSessionId())
                    }.build()
                )
            }
            AnalyticsTracker.trackEvent(
                eventName = "O2CartCheckoutButtonTapped",
                value = cartRepo.resId.toString(),
                subValue = analyticsAction,
                value2 = cartRepo.trackingMetadata,
                cartRepo.paymentDataProvider.selectedPaymentName,
                cartString = cartRepo.billingInfo.utility.billSummaryJson,
                experimentTitle = isCartAnalyticsEnabled(cartRepo)
            )
        }
    }


}
