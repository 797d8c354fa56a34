/*
 * Drives the gift card cart screen by fetching the cart for a stored request, turning a successful
 * response into list rows, header, checkout message and button state, and passing payment work to
 * a helper. applyCartRequest has to run before loadCart, because fetchCart returns null without a
 * request and the screen then gets the retry overlay. Every payment LiveData is taken directly
 * from the helper, and paymentInProgressLD listens to the cancel, failure and success ones to
 * clear isProcessing. Fetches run on the IO dispatcher inside coroutines launched with
 * ErrorHandler, so an uncaught failure logs the exception and shows a retry overlay that calls
 * loadCart again.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCartApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentInfo
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderRequestData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.basePaymentHelper.CartButtonNetworkData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.paymentkit.models.NoCvvDetailsData

/**
 * ViewModel that is also its own CoroutineScope, so launch calls here use coroutineContext. The
 * fetcher loads cart responses, the curator maps them to rows, and paymentHelper owns the payment
 * state.
 */
class GiftCartViewModelImpl(
    private val fetcher: GiftCardPurchaseRepository,
    private val curator: GiftCardCartMapper,
    private val paymentHelper: GiftCardPurchaseView,
    analyticsHashMap: HashMap<String, String>?
) : ViewModel(), GiftCardPurchaseViewModel, CoroutineScope {

    /**
     * True while a confirmation countdown runs or a payment is handed to a waiting SDK. The
     * countdown's second callback, the cancel/failure/success sources, ErrorHandler and
     * handleResult all reset it to false. onCheckoutClicked and onChangePaymentClicked ignore taps
     * while it is set.
     */
    var isProcessing: Boolean = false
    /**
     * Set only by applyCartRequest. It supplies the fetch input and the amount, card id and
     * message of the placed order.
     */
    var request: GiftCartRequestData? = null
    /**
     * The last response whose status was "success". A failed fetch keeps the previous value.
     */
    var cartData: GiftCardCartApiData? = null
    /**
     * Holds only the refresh job started by refreshCartCall, so a newer refresh or a void result
     * can cancel it.
     */
    var cartJob: Job? = null
    override val rvItemsLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    override val nitroOverlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData()
    override val showToastLD: SingleEventLiveData<String> = SingleEventLiveData()
    override val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData> = SingleEventLiveData()
    override val toggleCartButtonContainer: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * viewModelScope's context, so these coroutines are cancelled when the ViewModel is cleared,
     * with Default as the dispatcher for launches.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    override val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData> = paymentHelper.cartButtonDataLD
    /**
     * startActivityForResult and paymentSdkIntentLD return the same helper instance.
     */
    override val startActivityForResult: SingleEventLiveData<Pair<Intent, Int>> = paymentHelper.paymentSdkIntentLD
    override val paymentSdkIntentLD: SingleEventLiveData<Pair<Intent, Int>> = paymentHelper.paymentSdkIntentLD
    override val openCardNoCvvFlow: LiveData<NoCvvDetailsData?> = paymentHelper.openCardNoCvvFlow
    override val closeCardNoCvvFlow: SingleEventLiveData<Void> = paymentHelper.closeCardNoCvvFlow
    override val paymentFailureLD: SingleEventLiveData<PaymentFailureData?> = paymentHelper.paymentFailureLD
    override val paymentSuccessfulLD: SingleEventLiveData<PaymentSuccessData2?> = paymentHelper.paymentSuccessfulLD
    override val pollingFinishedLD: SingleEventLiveData<Triple<Long, Int?, String?>?> = paymentHelper.pollingFinishedLD
    override val paymentMethodChangeLD: SingleEventLiveData<Void> = paymentHelper.paymentMethodChangeLD
    override val paymentCancelledLD: SingleEventLiveData<Void> = paymentHelper.paymentCancelledLD
    override val paymentSdkErrorLD: SingleEventLiveData<String> = paymentHelper.paymentSdkErrorLD
    private val clickActionLD: SingleEventLiveData<ActionItemData?>? = paymentHelper.getActionData()
    override val headerDataLD: MutableLiveData<HeaderData> = MutableLiveData()
    private val checkoutButtonLD: MutableLiveData<CartButtonNetworkData> = MutableLiveData()
    private val messageLD: MutableLiveData<String> = MutableLiveData()

    /** The message above the checkout button (shown by the screen as its error text). */
    override val checkoutLiveData: MutableLiveData<String>
        get() = getMessageLD()

    /** The checkout button whose deeplink action the screen runs. */
    override val toastLiveData: MutableLiveData<CartButtonNetworkData>
        get() = getCheckoutButtonLD()

    /**
     * Passes through the helper's action LiveData, which may be null.
     */
    override val actionData: SingleEventLiveData<ActionItemData?>?
        get() = getClickActionLD()

    /**
     * A null value means "no payment in progress", and a ZTextData value (from
     * postConfirmationTitle) is the in-progress title. Every payment outcome below clears both the
     * flag and the title.
     */
    override val paymentInProgressLD: MediatorLiveData<ZTextData> = MediatorLiveData<ZTextData>().apply {
        addSource(paymentCancelledLD) {
            isProcessing = false
            postValue(null)
        }
        addSource(paymentFailureLD) {
            isProcessing = false
            postValue(null)
        }
        addSource(paymentSuccessfulLD) {
            isProcessing = false
            postValue(null)
        }
        // A null or empty SDK error message shows no toast, but the retry overlay is posted either
        // way.
        addSource(paymentSdkErrorLD) { errorMessage ->
            if (!errorMessage.isNullOrEmpty()) {
                showToastLD.postValue(errorMessage)
            }
            nitroOverlayLD.postValue(DineUtils.createRetryOverlayData { loadCart() })
        }
        // Cancels any running refresh first, so an older response cannot post after the new one,
        // then resets the helper's payment state and fetches the cart again without a loading
        // overlay.
        addSource(paymentHelper.getVoidResult()) {
            cartJob?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }
            paymentHelper.resetPaymentState()
            refreshCartCall()
        }
        // These observers are empty. They keep the two sources observed only while this mediator
        // has active observers.
        addSource(pollingFinishedLD) { }
        addSource(paymentMethodChangeLD) { }
    }

    init {
        // Runs after every field initializer above, which already read the helper's LiveData.
        paymentHelper.setCoroutineScope(this)
    }

    /**
     * Installed on each launch in this class. Because it is also the context's exception handler
     * element, uncaught failures from the fetch or handleResult end up here.
     */
    private class ErrorHandler(private val viewModel: GiftCartViewModelImpl) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancelling cartJob in refreshCartCall or the void-result source throws
            // CancellationException, and that must not log a crash or show the retry overlay.
            if (exception is CancellationException) return
            CrashReporter.logException(exception)
            viewModel.isProcessing = false
            viewModel.paymentInProgressLD.postValue(null)
            viewModel.nitroOverlayLD.postValue(DineUtils.createRetryOverlayData {
                viewModel.loadCart()
            })
        }
    }

    fun getClickActionLD(): SingleEventLiveData<ActionItemData?>? {
        return clickActionLD
    }


    fun getCheckoutButtonLD(): MutableLiveData<CartButtonNetworkData> {
        return checkoutButtonLD
    }

    fun getMessageLD(): MutableLiveData<String> {
        return messageLD
    }


    /**
     * Activity results go to the helper, whose payment LiveData then feed paymentInProgressLD.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        paymentHelper.handleActivityResult(requestCode, resultCode, intent)
    }

    /**
     * A null argument is ignored and the previous request is kept.
     */
    override fun applyCartRequest(requestData: GiftCartRequestData?) {
        requestData?.let {
            request = it
        }
    }

    override fun loadCart() {
        // Posted before launching, so the loading overlay appears even while the fetch waits for a
        // thread.
        nitroOverlayLD.postValue(DineUtils.createLoadingOverlayData())
        launch(ErrorHandler(this)) {
            // The network call and handleResult both run on IO, which is why every LiveData update
            // in this path uses postValue.
            withContext(Dispatchers.IO) {
                // A null response shows the retry overlay and ends the job.
                val data = fetchCart() ?: run {
                    nitroOverlayLD.postValue(DineUtils.createRetryOverlayData { loadCart() })
                    return@withContext
                }
                handleResult(data)
                // Impression is sent only once per cart response
                if (!data.isTracked) {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(data)
                    data.isTracked = true
                }
            }
        }
    }

    /**
     * The screen hides the cart button while the retry overlay shows; the stored toggle follows,
     * so a recreated view does not show the button again until a cart loads. (GUESS: no other
     * behaviour is derivable from the caller.)
     */
    override fun onRetryOverlayShown() {
        toggleCartButtonContainer.postValue(false)
    }

    /**
     * Unlike loadCart, this posts no loading overlay, and a null fetch result leaves the screen
     * unchanged, because fetchCartAndRefresh only handles non-null data.
     */
    private fun refreshCartCall() {
        cartJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        cartJob = launch(ErrorHandler(this)) {
            withContext(Dispatchers.IO) {
                fetchCartAndRefresh()
            }
        }
    }

    private suspend fun fetchCartAndRefresh() {
        fetchCart()?.let {
            handleResult(it)
        }
    }

    /**
     * Returns null without calling the fetcher when no request has been applied.
     */
    private suspend fun fetchCart(): GiftCardCartApiData? {
        val data = fetcher.fetchCart(request ?: return null)
        data?.postbackParams
        return data
    }

    private suspend fun handleResult(response: GiftCardCartApiData) {
        // Any status other than the exact string "success", null included, clears processing and
        // shows retry while leaving cartData unchanged.
        if (response.status != "success") {
            isProcessing = false
            paymentInProgressLD.postValue(null)
            nitroOverlayLD.postValue(DineUtils.createRetryOverlayData { loadCart() })
            return
        }
        toggleCartButtonContainer.postValue(true)
        // Copies the checkout button into the SDK data. onCheckoutClicked later reads the
        // confirmation title and countdown time from this copy.
        response.paymentSdkData?.cartButtonsData = response.checkoutButton
        cartData = response
        // Both texts are non-null only when the right button's action is a DeeplinkActionData. For
        // any other action the helper gets null and messageLD is cleared to null.
        val deeplinkText = (response.checkoutButton?.rightButtonData?.clickAction?.actionData as? DeeplinkActionData)?.let { response.checkoutButton?.rightButtonData?.rightTitle?.text }
        paymentHelper.showMessage(deeplinkText)
        val messageText = (response.checkoutButton?.rightButtonData?.clickAction?.actionData as? DeeplinkActionData)?.let { response.checkoutButton?.messageContainer?.title?.text }
        messageLD.postValue(messageText)
        response.paymentSdkData?.let { paymentHelper.canProceedWithPayment(it) }
        isProcessing = false
        // cartData was just set to response, so this block always runs on the success path.
        cartData?.let { data ->
            paymentInProgressLD.postValue(null)
            nitroOverlayLD.postValue(DineUtils.createEmptyOverlayData())
            val rvData = curator.toRvDataList(data)
            rvItemsLD.postValue(rvData)
            headerDataLD.postValue(data.header)
            val postbackParams = data.postbackParams
            val message = data.message
        }
        // For var3, a null payment method type becomes the string "null", while the tap event
        // below sends "" instead.
        cartData?.checkoutButton?.rightButtonData?.let {
            UIKitDataTrackerProviderImpl.trackEvent(
                it,
                "impression",
                mapOf(Pair("var3", paymentHelper.getSelectedPaymentInstrument()?.paymentMethodType.toString()))
            )
        }
    }

    /**
     * A deeplink checkout skips isProcessing and ordering: the button is handed to the screen
     * through toastLiveData. It is set with value, not postValue, so this must be called on the
     * main thread.
     */
    override fun onCheckoutClicked() {
        if (cartData?.checkoutButton?.rightButtonData?.clickAction?.actionData is DeeplinkActionData) {
            checkoutButtonLD.value = cartData?.checkoutButton
            return
        }
        if (isProcessing) return
        // Each order field is null when no request is set; the order is still built and placed.
        val amount = request?.amount
        val cardId = request?.cardId
        val message = request?.message
        val paymentMethodId = paymentHelper.getSelectedPaymentInstrument()?.paymentMethodId
        val paymentType = paymentHelper.getSelectedPaymentInstrument()?.paymentMethodType
        val paymentInfo = GiftCartPaymentInfo(paymentMethodId, paymentType)
        val data = GiftPlaceOrderRequestData(amount, message, cardId, paymentInfo)
        cartData?.checkoutButton?.rightButtonData?.let {
            UIKitDataTrackerProviderImpl.trackEvent(
                it,
                "tap",
                mapOf(Pair("var3", paymentHelper.paymentMethodTypeForTracking.orEmpty()))
            )
        }
        // The branch below reads the helper's state after this call.
        paymentHelper.placeOrder(data)
        // While a payment is in progress, checkout waits for the countdown callback before it
        // reaches the helper. Otherwise it is handed over at once, and the confirmation title is
        // posted first only if the SDK is waiting.
        if (paymentHelper.isPaymentInProgress()) {
            if (!isProcessing) {
                isProcessing = true
                val confirmation = cartData?.paymentSdkData?.cartButtonsData?.confirmationData
                // Confirmation time is in seconds, with 3 as the default: a missing time gives 3 ×
                // 1000 = 3000 ms, and a time of 5 gives 5000 ms.
                val sec = confirmation?.time ?: 3L
                val millis = sec * 1000L
                val title = confirmation?.title
                val titleData = ZTextData.Companion.create(25, title)
                val buttonData = confirmation?.button
                val data1 = ColorData("green", "300")
                val data2 = ColorData("teal", "400")
                val progressData = DineActionProgressData(
                    100,
                    0,
                    millis,
                    titleData,
                    buttonData,
                    data1,
                    data2,
                    {
                        // The first callback posts the confirmation title and then starts the
                        // helper's checkout. The second only clears isProcessing, so checkout can
                        // be tapped again.
                        postConfirmationTitle()
                        paymentHelper.onCheckoutClicked()
                    },
                    {
                        isProcessing = false
                    }
                )
                startPlaceOrderProgress.postValue(progressData)
            }
        } else {
            if (paymentHelper.isSdkWaiting()) {
                isProcessing = true
                postConfirmationTitle()
            }
            paymentHelper.onCheckoutClicked()
        }
    }

    /**
     * A missing confirmation title still posts a non-null ZTextData built from TextData(null), so
     * observers see "in progress".
     */
    fun postConfirmationTitle() {
        val confirmationTitle = cartData?.paymentSdkData?.cartButtonsData?.confirmationData?.title?.text
        paymentInProgressLD.postValue(ZTextData.Companion.create(25, TextData(confirmationTitle)))
    }

    override fun onChangePaymentClicked() {
        // Blocks changing the payment method while a countdown or SDK payment is running.
        if (isProcessing) return
        val data = cartData?.checkoutButton?.paymentMethodButton
        data?.let {
            UIKitDataTrackerProviderImpl.trackEvent(
                it,
                "tap",
                mapOf(Pair("var3", paymentHelper.getSelectedPaymentInstrument()?.paymentMethodType.toString()))
            )
        }
        paymentHelper.onChangePaymentClicked()
    }

    override fun fireDeeplink(deeplink: String?) {
        // Empty implementation
    }

    override fun titleButtonClicked(data: TitleRvData?) {
        // Empty implementation
    }
}
