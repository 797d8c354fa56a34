/*
 * Drives a cart and payment screen: it loads the cart through the repository, maps the response
 * into list items with the mapper, and exposes the screen's state as LiveData that the view
 * observes. Cart calls are built from a shared map of request parameters that user actions fill
 * in; each call sends a locked copy and, once its result is handled, drops the entries it sent.
 * Payment work goes to the payment helper, whose LiveData streams are re-exported and also
 * observed through paymentInProgressLD to clear the local payment flag and send tracking events.
 * Refreshes cancel a still-running call, can be delayed by 500 ms, and show either a full-page
 * loader or shimmer on chosen rows. Failures from either load path end in doOnError, which shows a
 * retry overlay.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ShowShimmerProvider
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ZPayData
import com.application.zomato.zomatoPay.ZomatoPayTrackingHelper
import com.application.zomato.zomatoPay.common.FirstTimeVisitData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2NewUserInteractionException
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2ToolbarData
import com.application.zomato.zomatoPayV2.cartPage.domain.payment.CartPaymentHelper
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.ZomatoPayV2CapsuleData
import com.library.zomato.ordering.data.dine.ZomatoPayLoaderType
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.ApplyPromoActionData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.commons.CommonConstants
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2

/**
 * Implements both the view contract and CoroutineScope, so each launch inside uses the context
 * defined below; the payment helper is given this same scope in init.
 */
class ZomatoPayV2CartViewModelImpl(
    private val repository: CartPaymentContract,
    private val curators: CartItemsMapper,
    private val paymentHelper: CartPaymentHelper
) : ViewModel(), ZomatoPayV2CartViewContract, CoroutineScope {

    // toolbar data
    private val toolbarLD = MutableLiveData<ZomatoPayV2ToolbarData>()

    // livedata to update cart
    private val cartRvItems = MutableLiveData<List<UniversalRvData>>()
    /**
     * Each pair is an adapter index and the item at that index, so the view can update rows in
     * place instead of replacing the whole list held in cartRvItems.
     */
    private val cartRvItemsUpdates = SingleEventLiveData<List<Pair<Int, UniversalRvData>>>()

    // livedata for nitro overlay
    override val nitroOverlayLD = MutableLiveData<NitroOverlayData>()

    // for showing the payment confirmation dialog
    private val alertDialogLD = SingleEventLiveData<AlertActionData>()

    // for showing toasts
    override val showToastLD = SingleEventLiveData<String>()

    // place order progress livedata
    private val placeOrderProgressLD = SingleEventLiveData<DineActionProgressData>()

    // for showing first time user dialogue
    override val firstTimeVisitLD = SingleEventLiveData<FirstTimeVisitData>()

    // asks the view to update the location
    private val locationUpdateLD = SingleEventLiveData<Void>()

    /**
     * Joins the context of the scope returned for this view model with Dispatchers.Default, so a
     * launch with no dispatcher runs off the main thread; the load paths switch to Dispatchers.IO
     * for the network call, and results reach the view through postValue.
     */
    override val coroutineContext: CoroutineContext = ChatSdkBridge.getViewModelScope(this).coroutineContext.plus(Dispatchers.Default)

    /**
     * Re-exported from the payment helper, so the view observes the helper's own streams through
     * these properties.
     */
    override val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData> = paymentHelper.getCartButtonDataLD()

    private val startActivityForResultLD = paymentHelper.paymentSdkIntentLD

    override val paymentFailureLD: SingleEventLiveData<PaymentFailureData?> = paymentHelper.paymentFailureLD

    override val paymentSuccessfulLD: SingleEventLiveData<PaymentSuccessData2?> = paymentHelper.paymentSuccessfulLD

    override val pollingFinishedLD: SingleEventLiveData<Triple<Long, Int?, String?>?> = paymentHelper.pollingFinishedLD

    override val paymentMethodChangeLD: SingleEventLiveData<Void> = paymentHelper.paymentMethodChangeLD

    override val secondaryAction: SingleEventLiveData<ActionItemData> = paymentHelper.getPaymentActionLD()

    override val selectedPaymentData = SingleEventLiveData<Pair<ZPayData?, String>>()

    override val hideKeyboardLD = SingleEventLiveData<Int>()

    /**
     * Sources added to a MediatorLiveData are observed only while it has an active observer, so
     * the handlers below run only while the view observes this property. The value is the loader
     * text: showPaymentInProgress posts a text to show the loader, and null hides it. The handlers
     * read fields declared further down, which is fine because they run only when a source emits,
     * after construction.
     */
    override val paymentInProgressLD = MediatorLiveData<ZTextData?>().apply {

        addSource(paymentHelper.paymentCancelledLD) {
            // Cancelling, failing and succeeding all end the payment attempt, so each of these
            // three handlers clears the flag that isLoading reports and posts null to hide the
            // loader.
            paymentInProgress = false
            postValue(null)
        }

        addSource(paymentFailureLD) {
            paymentInProgress = false
            ZomatoPayTrackingHelper.trackCartPayFailureEvent(
                paymentHelper.orderId ?: "",
                capsuleId ?: "",
                cartPageData?.paymentSdkData?.amount ?: "",
                getPaymentSdkVersion(),
                cartPageData
            )
            postValue(null)
        }

        addSource(paymentSuccessfulLD) {
            paymentInProgress = false
            ZomatoPayTrackingHelper.trackCartPaySuccessEvent(
                paymentHelper.orderId ?: "",
                capsuleId ?: "",
                cartPageData?.paymentSdkData?.amount ?: "",
                getPaymentSdkVersion(),
                cartPageData
            )
            postValue(null)
        }

        addSource(paymentHelper.paymentSdkErrorLD) { message ->
            hideKeyboardLD.postValue(1)
            // Blank or null messages show no toast, but the retry overlay below is shown either
            // way.
            message?.takeIf { it.isNotEmpty() }?.also { showToastLD.postValue(it) }
            // The retry overlay runs loadCart, a full reload behind a loading overlay rather than
            // a refresh.
            nitroOverlayLD.postValue(DineUtils.createRetryOverlayData { loadCart() })
        }

        // Refresh params are merged into requestParams before the refresh. They are cleared
        // only after a successful load, so a failed call keeps them for the retry.
        addSource(paymentHelper.getRefreshParamsLD()) { params ->
            synchronized(requestParams) { requestParams.putAll(params) }
            // full_page makes refreshCart show the payment loader before the call, provided the
            // cart list has already loaded.
            refreshCart(ZomatoPayRefreshCartActionData(loaderType = ZomatoPayLoaderType.full_page))
        }

        addSource(pollingFinishedLD) { triple ->
            // A null result carries nothing to track.
            triple ?: return@addSource
            ZomatoPayTrackingHelper.trackCartPollingFinishedEvent(
                paymentHelper.orderId ?: "",
                capsuleId ?: "",
                cartPageData?.paymentSdkData?.amount ?: "",
                triple.first,
                triple.second ?: 0,
                triple.third ?: "",
                getPaymentSdkVersion(),
                cartPageData?.trackingDataList
            )
        }

        addSource(paymentMethodChangeLD) {
            // Tracks only; the change of payment method itself is handled by the payment helper.
            val paymentInstrument = paymentHelper.getPaymentInstrument()
            ZomatoPayTrackingHelper.trackCartChangedPaymentMethodEvent(
                paymentInstrument?.paymentMethodType ?: "",
                capsuleId ?: "",
                cartPageData?.paymentSdkData?.amount ?: "",
                getPaymentSdkVersion(),
                cartPageData?.trackingDataList
            )
        }
    }

    /**
     * Posted for any click action type that handleClickAction does not handle itself, so the view
     * carries it out.
     */
    private val actionLD = SingleEventLiveData<ActionItemData>()
    /**
     * Carries the arguments for the promo screen, built in the apply_promo branch of
     * handleClickAction.
     */
    private val promoBundleLD = SingleEventLiveData<Bundle>()

    // request params for the cart call
    private val requestParams = HashMap<String, String>()

    /**
     * Runs the debounced refresh; refreshCart and onCleared remove its pending callbacks, so at
     * most one delayed call waits at a time.
     */
    private val handler = Handler()

    // the first capsule selection is tracked once
    private var isFirstCapsuleSelection = true

    // signals an ongoing cart refresh call
    private val cartRefreshing = AtomicBoolean(false)

    /**
     * Limits the location request from handleResult to once per view model, even if later
     * responses ask again.
     */
    private var locationUpdated: Boolean = false

    /**
     * The latest cart response, replaced on every handled result; tracking calls and action
     * handlers read it, so before the first load they see null and fall back to empty strings.
     */
    private var cartPageData: ZomatoPayV2CartPageData? = null

    /**
     * refreshJob holds the latest refresh call so a newer refresh can cancel it; dialogDataJob is
     * the payment-status fetch started after a location fix.
     */
    private var refreshJob: Job? = null
    private var dialogDataJob: Job? = null
    /**
     * Set when the promo screen is opened and replayed in handleActivityResult with the returned
     * promo code as the action key.
     */
    private var pendingAction: ActionItemData? = null

    /**
     * The selected capsule id; onCapsuleSelected ignores a selection equal to it, and apply_promo
     * will not open the promo screen while it is empty.
     */
    private var capsuleId: String? = null

    // avoid first time user dialog to be shown again
    private var firstTimeVisitAlreadyShown = false

    // flag to keep track of the sent page load event
    private var analyticsSent = false

    // track if the first time dialog is shown
    private var firstTimeVisitShown = false

    /**
     * Local flag behind isLoading; set while the place-order progress or the SDK wait is running,
     * and cleared by payment results, a handled cart response, doOnError and onPaymentComplete.
     */
    private var paymentInProgress: Boolean = false

    init {
        // Gives the payment helper this view model as its coroutine scope, so its work runs in the
        // same context as the calls here.
        paymentHelper.setScope(this)
    }

    // whether a payment is in progress
    override val isLoading: Boolean
        get() = paymentInProgress

    /**
     * True from the moment handleResult posts the first-time dialog until onFirstTimeVisitFeedback
     * clears it.
     */
    override val isFirstTimeUserLD: Boolean
        get() = firstTimeVisitShown

    override val rvItemsLD: LiveData<List<UniversalRvData>>
        get() = cartRvItems

    override val rvItemsUpdates: SingleEventLiveData<List<Pair<Int, UniversalRvData>>>
        get() = cartRvItemsUpdates

    override val alertActionData: SingleEventLiveData<AlertActionData>
        get() = alertDialogLD

    override val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData>
        get() = placeOrderProgressLD

    override val toolbarData: MutableLiveData<ZomatoPayV2ToolbarData>
        get() = toolbarLD

    override val startActivityForResult: SingleEventLiveData<Pair<Intent, Int>>
        get() = startActivityForResultLD
    override val paymentSdkErrorLD: SingleEventLiveData<String>
        get() = throw NullPointerException()
    override val primaryAction: SingleEventLiveData<ActionItemData>
        get() = actionLD
    override val closeEvent: SingleEventLiveData<Void>
        get() = locationUpdateLD
    override val paymentCancelledLD: SingleEventLiveData<Void>
        get() = throw NullPointerException()
    override val paymentSdkIntentLD: SingleEventLiveData<Pair<Intent, Int>>
        get() = startActivityForResultLD
    override val openCardNoCvvFlow: LiveData<NoCvvDetailsData?>
        get() = paymentHelper.openCardNoCvvFlow
    override val closeCardNoCvvFlow: SingleEventLiveData<Void>
        get() = paymentHelper.closeCardNoCvvFlow

    // The payment kit's own state: a payment started and not yet finished.
    override val isPaymentInProgress: Boolean
        get() = paymentHelper.isPaymentInProgress()

    // The payment kit is waiting for the payment SDK's result.
    override val isPaymentPending: Boolean
        get() = paymentHelper.isSdkWaiting()

    // A refresh with no refresh data shows no loader.
    override fun refreshCart() = refreshCart(null)

    override fun onPaymentComplete() {
        // The user confirmed in the dialog that the payment is done: the page leaves its
        // in-progress state and fetches the cart again to show the outcome.
        paymentInProgress = false
        refreshCart()
    }

    /**
     * Sets the shimmer state of the item with this id and posts it as an in-place update, the
     * same update shape that filterCartItems gives for refresh loaders.
     */
    override fun setItemLoading(itemId: String?, newValue: Boolean) {
        // Changes the shimmer flag on the items inside the current list and collects only those
        // whose flag actually changed; with no match, or no list loaded yet, nothing is posted.
        val updates = ArrayList<Pair<Int, UniversalRvData>>()
        cartRvItems.value?.forEachIndexed { index, data ->
            if (data is IdentifiableData && data is ShowShimmerProvider && data.id == itemId && data.showShimmer != newValue) {
                data.showShimmer = newValue
                updates.add(Pair(index, data))
            }
        }
        if (updates.isNotEmpty()) cartRvItemsUpdates.postValue(updates)
    }

    override val startPaymentBundle: SingleEventLiveData<Bundle>
        get() = promoBundleLD

    override fun onLocationChanged(location: Location) {

        // Unregistering first makes this a one-shot listener: only the first fix after registering
        // starts the fetch.
        LocationController.LocationHelper.getInstance().unregisterObserver(this)
        // A later fix cancels the earlier fetch so only one result writes the dialog data.
        dialogDataJob?.cancel()
        dialogDataJob = launch(Dispatchers.IO + CartCoroutineExceptionHandler(CoroutineExceptionHandler.Key)) {

            val successModel = repository.fetchPaymentStatus()
            // Stored on the current cartPageData, so if no cart has loaded yet the result is
            // dropped; onCheckoutClicked shows this dialog when it is present.
            cartPageData?.extraData?.paymentConfirmPaymentDialogData = successModel?.paymentConfirmPaymentDialogData
        }
    }

    override fun onLocationError(error: String?) {
        LocationController.LocationHelper.getInstance().unregisterObserver(this)
    }

    override fun isCheckoutEnabled(): Boolean {
        // True only when the first-time dialog has not been shown, the response carries a dialog
        // with a non-empty title, and the current overlay's type is not 1; handleResult uses it to
        // decide whether to post the first-time dialog.
        return !firstTimeVisitAlreadyShown && !cartPageData?.extraData?.firstTimeVisitDialogueData?.dialogData?.title.isNullOrEmpty() &&
                nitroOverlayLD.value?.overlayType != 1
    }

    override fun clearPaymentState() {
        ZomatoPayTrackingHelper.trackCartBackPressedEvent(
            capsuleId ?: "",
            getPaymentSdkVersion(),
            cartPageData?.trackingDataList
        )
    }

    override fun onCapsuleSectionViewed() {
        ZomatoPayTrackingHelper.trackCartCapsuleFocusLossEvent(
            capsuleId ?: "",
            getPaymentSdkVersion(),
            cartPageData?.trackingDataList
        )
    }

    override fun onCapsuleSelected(id: String?, data: ZomatoPayV2CapsuleData?) {
        // Re-selecting the same capsule does nothing, so its click action is not sent again.
        if (capsuleId == id) return
        capsuleId = id
        if (isFirstCapsuleSelection) {
            isFirstCapsuleSelection = false
            // Only the first selection in this view model's life is tracked.
            ZomatoPayTrackingHelper.trackCartCapsuleStartTypingEvent(id, getPaymentSdkVersion(), cartPageData)
        }
        // The capsule id becomes the action key, so a refresh action without its own form value
        // sends the id as the value.
        handleClickAction(data?.clickActionData, actionKey = id)
    }

    override fun onFirstTimeVisitFeedback(state: String?, showToast: Boolean) {
        // Clearing this flag ends the first-time state; firstTimeVisitAlreadyShown stays set, so
        // the dialog is not posted again.
        firstTimeVisitShown = false
        val map = hashMapOf("res_id" to repository.getResId().toString(), "state" to (state ?: ""))
        repository.submitFirstTimeVisitFeedback(map)
        if (showToast) {
            showToastLD.postValue(cartPageData?.extraData?.firstTimeVisitDialogueData?.feedbackSubmitted)
        }
    }

    val getFirstTimeVisitLD: SingleEventLiveData<FirstTimeVisitData>
        get() = firstTimeVisitLD

    override fun onChangePaymentClicked() {
        // Ignored while the local payment flag is set.
        if (isLoading) return
        paymentHelper.onChangePaymentClicked()
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // A result carrying a promocode extra completes the flow started in apply_promo: the saved
        // pendingAction runs with the code as its action key, and the result is not passed to the
        // payment helper. Any other result, including this request code without the extra, goes to
        // the helper.
        if (requestCode == 2929) {
            data?.extras?.getString("promocode")?.let {
                handleClickAction(pendingAction, actionKey = it)
                return
            }
        }

        paymentHelper.handleActivityResult(requestCode, resultCode, data)
    }

    override fun loadCart() {

        // The loading overlay stays until handleResult posts the empty overlay or doOnError posts
        // the retry overlay.
        nitroOverlayLD.postValue(DineUtils.createLoadingOverlayData())

        launch(CoroutineExceptionHandler { _, throwable ->
            CrashReporter.logException(throwable)
            doOnError(this)
        }) {
            withContext(Dispatchers.IO) {
                // Fetching data
                val sentParams = synchronized(requestParams) { HashMap(requestParams) }
                val zPayV2CartModel = repository.processPayment(sentParams)
                handleResult(this@ZomatoPayV2CartViewModelImpl, zPayV2CartModel)
                // Reached only when handleResult did not throw, so after a failure the sent
                // entries stay for the retry.
                removeSentParams(sentParams)
            }
        }
    }

    /**
     * Handles the cart response and updates the page state
     */
    private suspend fun handleResult(
        viewModel: ZomatoPayV2CartViewModelImpl,
        zPayV2CartModel: ZomatoPayV2CartPageData?
    ) {

        // Stored before any checks, so even a response that fails below becomes the data that
        // tracking and actions read.
        viewModel.cartPageData = zPayV2CartModel

        // A null response also takes this branch; the message falls back to the local string when
        // the response message is null or empty.
        if (zPayV2CartModel?.canUseZPay != 1)
            viewModel.selectedPaymentData.postValue(Pair(viewModel.cartPageData?.zpayData, viewModel.cartPageData?.message.takeIf { !it.isNullOrEmpty() } ?: ResourceHelper.getString(R.string.zomato_pay_cant_use_dialog_message)))

        // A null response throws at this assertion, and the caller's exception handler turns that
        // into the retry overlay.
        if (zPayV2CartModel!!.extraData?.updateLocation == 1) {
            if ((LocationController.LocationHelper.hasLocationPermission() && LocationController.LocationHelper.isGpsProviderEnabled())) {
                if (!locationUpdated) {
                    locationUpdated = true
                    // The view receives this through closeEvent.
                    locationUpdateLD.postValue(null)
                }
            }
        }

        // takeIf calls isCheckoutEnabled, which turns false once firstTimeVisitAlreadyShown is
        // set, so the dialog is posted at most once per view model.
        viewModel.cartPageData?.extraData?.firstTimeVisitDialogueData
            ?.takeIf { viewModel.isCheckoutEnabled() }
            ?.let {

                // mark the first time dialog as shown
                viewModel.firstTimeVisitShown = true
                viewModel.firstTimeVisitAlreadyShown = true
                viewModel.firstTimeVisitLD.postValue(it)
            }

        viewModel.cartPageData?.extraData?.toast?.text?.takeIf { it.isNotEmpty() }?.let { viewModel.showToastLD.postValue(it) }

        // set up the payment sdk if the user is logged in
        val success = if (OrderUtils.isLoggedIn()) viewModel.paymentHelper.canProceedWithPayment(zPayV2CartModel.paymentSdkData) else true

        // Logged-out users skip the payment setup; when setup fails, the exception stops the
        // update here, before the list and toolbar are posted, and leads to the retry overlay.
        if (!success) {
            throw Exception("Payment sdk setup failed")
        }

        // A handled response ends any local payment state, and the loader is hidden just below.
        viewModel.paymentInProgress = false

        viewModel.cartPageData?.also {
            viewModel.paymentInProgressLD.postValue(null)
            viewModel.nitroOverlayLD.postValue(DineUtils.createEmptyOverlayData())
            viewModel.toolbarLD.postValue(it.toolbarData)
            viewModel.cartRvItems.postValue(viewModel.curators.mapCartPageItems(it))
        }

        // Track the first cart load
        if (!viewModel.analyticsSent) {
            // Set on the first response that reaches this point, so later refreshes are not
            // tracked as loads.
            viewModel.analyticsSent = true
            ZomatoPayTrackingHelper.trackCartLoadSuccessEvent(
                viewModel.repository.getInitModel()?.get("previous_search_id") ?: "",
                getPaymentSdkVersion(),
                viewModel.repository.getInitModel()?.get("source"),
                viewModel.cartPageData
            )
        }

    }

    /**
     * While the payment is in progress a place order progress is shown before checkout,
     * otherwise checkout is triggered directly
     */
    override fun handlePlaceOrderAction() {
        when {

            // The helper's in-progress state picks the path; paymentInProgress only keeps a second
            // tap from starting another progress.
            paymentHelper.isPaymentInProgress() -> {

                if (!paymentInProgress) {
                    paymentInProgress = true
                    hideKeyboardLD.postValue(1)
                    val confirmationData = cartPageData?.paymentSdkData?.cartButtonsData?.confirmationData

                    // Default wait time for place order progress
                    val timer = confirmationData?.time ?: 3L

                    // With no confirmation time the wait is 3 seconds, 3 * 1000 = 3000 ms; a time
                    // of 5 gives 5000 ms.
                    val deviceTime = timer * 1000L

                    placeOrderProgressLD.postValue(DineActionProgressData(
                        100,
                        0,
                        deviceTime,
                        ZTextData.create(25, confirmationData?.title),
                        confirmationData?.button,
                        ColorData("green", "300"),
                        ColorData("teal", "400"),
                        {
                            // The first callback shows the payment loader and then starts
                            // checkout; the second only clears the flag, so a later tap can start
                            // the progress again.
                            showPaymentInProgress(cartPageData?.extraData?.processingPaymentTitle)
                            paymentHelper.onCheckoutClicked()
                        }, {
                            paymentInProgress = false
                        }))
                }
            }

            else -> {

                // When the helper waits for the SDK result, the loader goes up before checkout;
                // otherwise checkout starts with no local loader.
                if (paymentHelper.isSdkWaiting()) {
                    paymentInProgress = true
                    showPaymentInProgress(cartPageData?.extraData?.processingPaymentTitle)
                }

                paymentHelper.onCheckoutClicked()

            }
        }
    }

    override fun retryPayment() {
        // Shows the loader without setting paymentInProgress, then tracks the attempt and hands
        // the retry to the helper.
        showPaymentInProgress(cartPageData?.extraData?.processingPaymentTitle)

        ZomatoPayTrackingHelper.trackCartRetryPayAttemptEvent(
            paymentHelper.getPaymentInstrument()?.paymentMethodType ?: "",
            capsuleId ?: "",
            cartPageData?.paymentSdkData?.amount ?: "",
            getPaymentSdkVersion(),
            cartPageData?.trackingDataList
        )
        paymentHelper.retryPayment()
    }

    override fun onCheckoutClicked() {

        // No new checkout while the local payment flag is set.
        if (isLoading) return

        val map: HashMap<String, String> = HashMap()
        // These two entries go in first and the init model's entries after, so an init entry with
        // the same key replaces them.
        map["postback_params"] = cartPageData?.postBackParams.toString()
        map["current_config"] = cartPageData?.currentConfig.toString()
        repository.getInitModel()?.let {
            map.putAll(it)
        }

        paymentHelper.setExtraParams(map)

        if (paymentHelper.isPaymentInProgress() || paymentHelper.isSdkWaiting()) {

            hideKeyboardLD.postValue(1)
            ZomatoPayTrackingHelper.trackCartPayAttemptEvent(
                paymentHelper.getPaymentInstrument()?.paymentMethodType ?: "",
                capsuleId ?: "",
                cartPageData?.paymentSdkData?.amount ?: "",
                getPaymentSdkVersion(),
                true,
                "tap4",
                cartPageData
            )

            // When the response carried a confirm dialog, the dialog is posted instead and place
            // order does not run on this tap.
            if (cartPageData?.extraData?.paymentConfirmPaymentDialogData != null) {
                alertDialogLD.postValue(cartPageData?.extraData?.paymentConfirmPaymentDialogData)
                return
            }
        }

        // Reached when no payment is pending, or when no confirm dialog was sent.
        handlePlaceOrderAction()
    }

    override fun onCleared() {
        LocationController.LocationHelper.getInstance().unregisterObserver(this)
        // Drops a debounced refresh that has not yet run.
        handler.removeCallbacksAndMessages(null)
    }

    override fun isCartRefreshing(): Boolean {
        return cartRefreshing.get()
    }

    fun refreshCart(refreshData: ZomatoPayRefreshCartActionData?) {

        // Cancelling with this exception marks the old call as replaced by a newer action, which
        // that call's handler does not report as an error.
        if (refreshJob?.isActive == true) {
            refreshJob?.cancel(ZomatoPayV2NewUserInteractionException)
        }
        // Set before the loader and the delay, so isCartRefreshing is true during a debounced wait
        // too.
        cartRefreshing.set(true)
        refreshData?.also {
            // Loaders are shown only once a list exists; the first load relies on the loadCart
            // overlay.
            if (cartRvItems.value != null) {
                when (it.loaderType) {

                    ZomatoPayLoaderType.full_page -> showPaymentInProgress()

                    ZomatoPayLoaderType.shimmer_right_container -> {

                        // Non-empty loaderIndexes post shimmer updates for those rows from
                        // filterCartItems; with no indexes the full loader is used instead, and an
                        // empty list shows nothing.
                        if (!CommonExtensions.isNullOrEmpty(cartRvItems.value)) {
                            val toList = refreshData.loaderIndexes?.takeIf { it.isNotEmpty() }
                            toList?.run {
                                cartRvItemsUpdates.postValue(curators.filterCartItems(cartRvItems.value, this))
                            } ?: showPaymentInProgress()
                        }
                    }

                    else -> {}
                }
            }
        }

        paymentHelper.resetPaymentState()

        handler.removeCallbacksAndMessages(null)

        // Two debounced taps 300 ms apart each clear the handler, so the first tap's pending call
        // is dropped and one call runs 500 ms after the second tap. A call that is not debounced
        // also clears any pending one first.
        if (refreshData?.shouldDebounce == 1)
            handler.postDelayed({ refreshCartCall() }, 500)
        else
            refreshCartCall()
    }

    /**
     * Fetches the cart again with the current request params
     */
    private fun refreshCartCall() {

        // Checked again because a debounced call runs up to 500 ms later, when another call may
        // already have started.
        if (refreshJob?.isActive == true) {
            refreshJob?.cancel(ZomatoPayV2NewUserInteractionException)
        }

        synchronized(requestParams) {
            // Rewritten on each refresh from the helper's current payment instrument, and removed
            // after a successful call like any other sent entry.
            requestParams["payment_method_type"] = paymentHelper.getPaymentInstrument()?.paymentMethodType ?: ""
            requestParams["payment_method_id"] = paymentHelper.getPaymentInstrument()?.paymentMethodId ?: ""
            requestParams["payment_sdk_version_number"] = getPaymentSdkVersion()
        }

        refreshJob = launch(CoroutineExceptionHandler { _, throwable ->
            // a newer user interaction cancelled this call, so it is not an error
            if (throwable !is ZomatoPayV2NewUserInteractionException) {
                cartRefreshing.set(false)
                CrashReporter.logException(throwable)
                doOnError(this)
            }
        }) {

            // Fetching data
            withContext(Dispatchers.IO) {
                val sentParams = synchronized(requestParams) { HashMap(requestParams) }
                val zPayV2CartModel = repository.processPayment(sentParams)
                // Cleared before handleResult, so a failure inside it reaches the handler with the
                // flag already false.
                cartRefreshing.set(false)
                handleResult(this@ZomatoPayV2CartViewModelImpl, zPayV2CartModel)
                removeSentParams(sentParams)
            }
        }
    }

    override fun handleClickAction(primaryActionData: ActionItemData?, secondaryAction: ActionItemData?, actionKey: String?) {

        primaryActionData?.run {

            when (actionType) {

                "gdp_refresh_cart" -> {

                    // The form key and value become a request param for the refresh; with no form
                    // value the action key is used, such as a capsule id from onCapsuleSelected or
                    // a promo code from handleActivityResult. A blank key adds nothing, but the
                    // refresh still runs.
                    val refreshCartActionData = primaryActionData.actionData as? ZomatoPayRefreshCartActionData

                    val key = refreshCartActionData?.formKey ?: ""
                    val value = refreshCartActionData?.formValue ?: actionKey

                    if (key.isNotBlank()) {
                        synchronized(requestParams) { requestParams[key] = value ?: "" }
                    }

                    refreshCart(refreshCartActionData)
                }

                "open_pro_plan_page" -> {

                }

                "apply_promo" -> {

                    val data: ApplyPromoActionData? = primaryActionData.actionData as? ApplyPromoActionData

                    // Without a selected capsule the promo screen is not opened; the action's
                    // zero-amount message is shown if present.
                    if (capsuleId.isNullOrEmpty()) {
                        data?.zeroAmountError?.takeIf { it.isNotEmpty() }?.let { showToastLD.postValue(it) }
                    } else {

                        val bundle = Bundle()
                        bundle.putInt("PROMO_INIT_RES_ID", repository.getResId())
                        bundle.putString("PROMO_INIT_PAYMENT_ID", paymentHelper.getPaymentInstrument()?.paymentMethodId)
                        bundle.putString("PROMO_INIT_POSTBACK_PARAMS", repository.getPostBackParams())
                        bundle.putString("PROMO_PAYMENT_METHOD_TYPE", paymentHelper.getPaymentInstrument()?.paymentMethodType)
                        bundle.putString("PROMO_CART_BUSINESS_TYPE", PromoActivity.BusinessType.ZOMATO_PAY.name)

                        // The secondary action waits for the promo screen's result, which
                        // handleActivityResult replays with the chosen code.
                        pendingAction = secondaryAction
                        promoBundleLD.postValue(bundle)
                    }
                }

                else -> actionLD.postValue(primaryActionData)
            }

        }
    }

    // Cleared only after a successful result, so form keys set by an action apply to one cart
    // call. Entries changed since the call was sent are kept for the next one.
    private fun removeSentParams(sent: Map<String, String>) {
        synchronized(requestParams) {
            // Removes an entry only if it still holds the sent value. Example: sent {k=a}; if an
            // action set k=b during the call, k=b stays for the next call; if k is still a, it is
            // removed.
            sent.forEach { (key, value) -> if (requestParams[key] == value) requestParams.remove(key) }
        }
    }

    private fun doOnError(viewModel: ZomatoPayV2CartViewModelImpl) {

        // Tracks the failure with whatever cart data the last response left.
        ZomatoPayTrackingHelper.trackCartLoadFailureEvent(viewModel.cartPageData, viewModel.repository.getResId().toString())

        viewModel.paymentInProgress = false

        viewModel.paymentInProgressLD.postValue(null)
        // The retry runs a full loadCart behind the loading overlay.
        viewModel.nitroOverlayLD.postValue(DineUtils.createRetryOverlayData { viewModel.loadCart() })
    }

    fun showPaymentInProgress(body: TextData? = null) {
        // Only shows the loader; it does not set paymentInProgress, so isLoading keeps its value.
        paymentInProgressLD.postValue(ZTextData.create(25, body))
        hideKeyboardLD.postValue(1)
    }

    override fun getFormattedPrice(price: Int, format: DecimalFormat): PriceFormatter {
        return PriceFormatter(price, format)
    }

    /**
     * The tracking calls and the refresh params send this version as a string.
     */
    fun getPaymentSdkVersion() = CommonConstants.SDK_VERSION.toString()
}
