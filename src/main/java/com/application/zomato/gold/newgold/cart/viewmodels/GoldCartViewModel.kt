/*
 * Runs a Gold membership cart screen. It keeps checkout state in a GoldCheckoutModel and turns
 * that state into cart-button data and page state that the screen observes. Payment selection and
 * order placement go through a host-supplied GoldCartInteraction. updateCartButton decides
 * nextAction and handleNextAction acts on it, so the button must be rebuilt after cart data
 * changes for a tap to take the right path. Voucher lookups run on the IO dispatcher, and any
 * exception they throw goes to exceptionHandler. A nested Factory builds the model from its
 * interaction and lifecycle owner.
 */
package com.application.zomato.gold.newgold.cart.viewmodels

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.GoldCartPaymentCart
import com.application.zomato.gold.newgold.cart.models.GoldCartData
import com.application.zomato.gold.newgold.cart.models.GoldCartResponseContainer
import com.application.zomato.gold.newgold.cart.models.GoldCheckoutModel
import com.application.zomato.gold.newgold.cart.models.GoldPaymentSdkHandler
import com.application.zomato.gold.newgold.cart.models.GoldVoucherInfo
import com.application.zomato.gold.newgold.cart.repositories.GoldCartRepository
import com.application.zomato.gold.newgold.cart.tracking.CartTracker
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import payments.zomato.commons.model.PaymentEvent
import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PromoCallback
import payments.zomato.paymentkit.basePaymentHelper.CartButtonConfirmationData
import payments.zomato.paymentkit.basePaymentHelper.CartButtonNetworkData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.PaymentMethodData
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.PaymentsHost
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.PhoneVerificationCart
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

/**
 * Holds no Android view references itself; everything that needs a context, dialog or activity
 * result is delegated to interaction.
 */
class GoldCartViewModel(
    val interaction: GoldCartInteraction,
    lifecycleOwner: LifecycleOwner
) : ObservableViewModel() {

    companion object {
        /**
         * Used as the maximum of the confirmation countdown progress bar, which starts at 0.
         */
        const val PROGRESS_MAX: Int = 100
        /**
         * Fallback confirmation time in seconds when the network data gives none; handleNextAction
         * multiplies it by 1000, so the default countdown lasts 3000 ms.
         */
        const val DEFAULT_CONFIRM_TIME: Long = 3
    }

    /**
     * Used only by forwardToPaymentSdkForPaymentMethodBasedPromos; while null, that call launches
     * a coroutine that does nothing.
     */
    var paymentSdkHelper: GoldPaymentSdkHandler? = null

    /**
     * While null, startPaymentFlow cannot build an intent and shows the proceed-for-payment
     * message instead.
     */
    var paymentHelper: PaymentSdkClient? = null

    var cartResponse: GoldCartResponseContainer? = null

    var extraParams: HashMap<String, String>? = null

    val trackingHelper: CartTracker = CartTracker()

    /**
     * Posted by updateCartButton; a null value means the cart has no button network data yet.
     */
    val cartButtonLiveData: MutableLiveData<NewCartButton.CartButtonData?> = MutableLiveData<NewCartButton.CartButtonData?>()
    /**
     * Set true when showError receives 600 and false when the page leaves 600; updateCartButton
     * copies its current value into the button's loader flag.
     */
    val loaderLiveData: SingleEventLiveData<Boolean?> = SingleEventLiveData<Boolean?>()
    val progressLiveData: SingleEventLiveData<DineActionProgressData?> = SingleEventLiveData<DineActionProgressData?>()
    val paymentSelectionLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    /**
     * Refers to the same LiveData object as paymentSelectionLiveData, so observers of either name
     * see the same values.
     */
    val paymentSelectionData: MutableLiveData<Boolean?> = paymentSelectionLiveData

    /**
     * Carries an activity intent together with request code 903 when the payment SDK asks to start
     * an activity.
     */
    val activityResultLiveData: SingleEventLiveData<Pair<Intent?, Int?>?> = SingleEventLiveData<Pair<Intent?, Int?>?>()

    /**
     * A failing IO coroutine calls this handler off the main thread, so it relaunches on Main
     * before showError, which writes loaderLiveData.value directly.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModelScope.launch(Dispatchers.Main) {
                showError(400)
            }
            CrashReporter.logException(exception)
        }
    }

    /**
     * Alias of pageState; showError writes it and updateCartButton reads it. While it is 100, the
     * cart button is always disabled.
     */
    var errorCode: Int
        get() = pageState
        set(value) {
            pageState = value
        }

    /** The page state behind [errorCode], read by the bound cart layout. */
    @JvmField
    var pageState: Int = 100

    /**
     * Written by updateCartButton and by the confirmation countdown callback; read by
     * handleNextAction when the button is tapped.
     */
    var nextAction: NextActionType = NextActionType.NONE

    /**
     * Read only by shouldShowPaymentSelection, where either this flag or isCartValid being true is
     * enough.
     */
    var canShowPayment: Boolean = true

    var isCartValid: Boolean = true

    /**
     * One shared mutable model: the voucher callback, the SDK callback and updateCartButton all
     * read and write it.
     */
    val cartData: GoldCheckoutModel = GoldCheckoutModel()

    val repository: GoldCartRepository = GoldCartRepository(lifecycleOwner)

    var errorTitle: String
        get() = noContentTitle
        set(value) {
            noContentTitle = value
        }

    var errorSubTitle: String
        get() = noContentMessage
        set(value) {
            noContentMessage = value
        }

    var errorType: Int
        get() = noContentViewType
        set(value) {
            noContentViewType = value
        }

    /** The error title, message and no-content type behind [errorTitle], [errorSubTitle] and [errorType], read by the bound no-content view. */
    @JvmField
    var noContentTitle: String = ""

    @JvmField
    var noContentMessage: String = ""

    @JvmField
    var noContentViewType: Int = 1

    /**
     * Runs once per view model instance, so the page-open metric is logged once each time the
     * factory creates a model.
     */
    init {
        // The instance is not kept.
        GoldCartPaymentCart(PhoneVerificationCart(), PaymentsHost())
        val builder = CustomEventMetric.Builder()
        builder.name = "GoldCartPageOpen"
        builder.primaryMetric = "Gold Cart Payment SDK Page"
        JumboLogger.logEvent(builder.build())
    }

    /**
     * Updates the page state and the error texts together, then notifies the bindings. For
     * example, showError(600) turns the loader on. A later showError(400) turns the loader off,
     * stores 400 and rebuilds the button. errorType is reset to 1 on every call.
     */
    fun showError(code: Int, subTitle: String = "", title: String = ResourceHelper.getString(R.string.error_generic)) {
        if (code == 600) {
            loaderLiveData.value = true
        } else if (errorCode == 600) {
            loaderLiveData.value = false
        }
        errorCode = code
        errorTitle = title
        errorSubTitle = subTitle
        errorType = 1
        // Each call refreshes one data-binding property, so views bound to the error fields
        // re-read them after the new values are stored.
        notifyPropertyChanged(353)
        notifyPropertyChanged(352)
        notifyPropertyChanged(354)
        notifyPropertyChanged(442)
        notifyPropertyChanged(470)
        notifyPropertyChanged(658)
        notifyPropertyChanged(355)
        notifyPropertyChanged(406)
        // The button is rebuilt only for codes other than 100 and 600; for those two, the last
        // posted button data stays as it was.
        if (errorCode != 100 && errorCode != 600) {
            updateCartButton()
        }
    }

    /**
     * Does nothing when the host has no context. A city id of 0 is sent as null rather than "0".
     * The amount is sent as its string form, or null when absent.
     */
    fun startPaymentFlow() {
        val cityId = LocationController.cityId
        interaction.getContext()?.let {
            val currentPaymentIntent = paymentHelper?.getSelectPaymentOptionsIntent(
                it,
                PaymentMethodRequest(
                    cartData.amount?.toString(),
                    if (cityId != 0) cityId.toString() else null,
                    cartData.payerEmail,
                    null,
                    null,
                    cartData.currencyCode,
                    cartData.sessionId,
                    cartData.payerPhone,
                    cartData.userEmail
                )
            )
            // Launched with request code 900, so the host's activity-result handling must route
            // that code back into the cart.
            if (currentPaymentIntent != null) {
                interaction.startActivityForResult(900, currentPaymentIntent)
            } else {
                interaction.showMessage(0, ResourceHelper.getString(R.string.proceed_for_payment))
            }
        }
    }

    /**
     * Builds form parameters in which missing promo or payment-method values are simply left out,
     * while service_type and city_id are always sent.
     */
    fun fetchVoucherDetails() {
        val voucherCodePostParams = HashMap<String, String>()
        cartData.paymentCode?.let { voucherCodePostParams.put("promo_name", it) }
        cartData.paymentInstrument?.paymentMethodId?.let { voucherCodePostParams.put("payment_method_id", it) }
        cartData.paymentInstrument?.paymentMethodType?.let { voucherCodePostParams.put("payment_method_type", it) }
        voucherCodePostParams.put("service_type", "gold")
        voucherCodePostParams.put("city_id", LocationController.cityId.toString())
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response: GoldVoucherInfo? = repository.goldService.getVoucherInfo(OrderUtils.toFormBuilder(voucherCodePostParams).build())
            // All five checks must pass. For example, a "success" response whose
            // shouldStartPaymentSelection is false falls to the else branch, which marks a method
            // as selected instead.
            if (response != null && response.status == "success" && response.paymentInfo != null && response.paymentInfo?.shouldStartPaymentSelection == true && response.paymentInfo?.paymentSdkData != null) {
                // The stored SDK payload becomes the input of
                // forwardToPaymentSdkForPaymentMethodBasedPromos, so fetchVoucherDetails has to
                // succeed first or an empty payload is sent.
                cartData.label = response.paymentInfo?.paymentSdkData!!
                paymentSelectionLiveData.postValue(true)
                cartData.toastData = response.toastData
            } else withContext(Dispatchers.Main) {
                interaction.setPaymentMethodSelected(true)
            }
        }
    }

    /**
     * Hands the voucher payload in cartData.label to the payment SDK and reacts to its events
     * through a PromoCallback.
     */
    fun forwardToPaymentSdkForPaymentMethodBasedPromos(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            paymentSdkHelper?.startPaymentFlow(context, cartData.label.orEmpty(), object : PromoCallback {
                override fun onEvent(event: PaymentEvent) {
                    // A chosen instrument replaces the current one, and the host is told with
                    // false. The voucher path in fetchVoucherDetails passes true instead.
                    if (event is PaymentEvent.PaymentMethodSelectedEvent) {
                        cartData.paymentInstrument = event.paymentInstrument
                        interaction.setPaymentMethodSelected(false)
                    } else if (event is PaymentEvent.StartActivityEvent) {
                        // Shows the stored voucher toast only when its title is not blank, before
                        // the activity intent is published.
                        cartData.toastData?.titleData?.text?.takeIf { it.isNotBlank() }?.let {
                            interaction.showMessage(1, it)
                        }
                        activityResultLiveData.value = Pair(event.intent, 903)
                    }
                }

                // The SDK's start and fallback events leave the cart unchanged.
                override fun onStart() {
                }

                override fun onFallback() {
                }
            })
        }
    }

    /**
     * Passes the order id and the completion status as a string to the host; a null or blank
     * message is sent as null.
     */
    fun reportPaymentResult(postPaymentRequest: PostOrderPaymentRequest, paymentCompletion: PaymentCompletion) {
        val orderId: String? = postPaymentRequest.orderId
        val status: String = paymentCompletion.status.toString()
        val message: String? = paymentCompletion.message
        interaction.showOrderFailure(orderId, status, if (message.isNullOrBlank()) null else message)
    }

    /**
     * Add and change actions open payment selection. Place actions need either a non-blank payment
     * title or a cart that is not processing, and also a payment instrument.
     */
    fun handleNextAction() {
        when (nextAction) {
            NextActionType.CHANGE_PAYMENT, NextActionType.ADD_PAYMENT -> {
                startPaymentFlow()
            }
            NextActionType.PLACE_ORDER, NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> {
                var proceed: Boolean = CommonExtensions.orEmpty(cartData.paymentTitle).isNotBlank() || !cartData.isProcessing
                if (proceed && cartData.paymentInstrument == null) {
                    interaction.showMessage(0, ResourceHelper.getString(R.string.proceed_for_payment))
                    proceed = false
                }
                // An absent instrument yields an empty payment type, which is still sent with the
                // tap event.
                val paymentType: String = cartData.paymentInstrument?.paymentMethodType ?: ""
                // For example, with a confirmation time of 5, a 5000 ms countdown is posted. When
                // it finishes, nextAction becomes PLACE_ORDER and the cart is refreshed, so the
                // next pass takes the direct branch.
                if (proceed && nextAction == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER) {
                    val confirmationData: CartButtonConfirmationData? = cartData.cartButtonNetworkData?.confirmationData
                    val timeVal: Long = confirmationData?.time ?: DEFAULT_CONFIRM_TIME
                    val time: Long = timeVal * 1000
                    // The first lambda runs when the countdown completes; the trailing empty
                    // lambda attaches no behavior to the other progress callback.
                    progressLiveData.postValue(DineActionProgressData(PROGRESS_MAX, 0, time, ZTextData.create(25, confirmationData?.title), confirmationData?.button, ColorData("green", "300"), ColorData("teal", "400"), {
                        nextAction = NextActionType.PLACE_ORDER
                        interaction.refreshCart()
                    }) {
                    })
                } else {
                    // The tap is tracked even when proceed is false, but the cart is refreshed
                    // only when it is true.
                    trackTap(cartData.uiTrackingData, paymentType)
                    if (proceed) {
                        interaction.refreshCart()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Requires a payment code and at least one of canShowPayment or isCartValid, plus either the
     * voucher's selection flag or an applied voucher.
     */
    fun shouldShowPaymentSelection(): Boolean {
        return (cartData.voucherPaymentInfo?.shouldStartPaymentSelection == true || cartData.isVoucherApplied) && (canShowPayment || isCartValid) && cartData.paymentCode != null
    }

    /**
     * A null response logs nothing; otherwise the cart id is sent as var1 with the page_success
     * event.
     */
    fun trackPageSuccess(data: GoldCartResponseContainer?, cartId: String) {
        if (data != null) {
            val map = LinkedHashMap<String, String>()
            map.put("var1", cartId)
            UIKitDataTrackerProviderImpl.track(data, "page_success", map)
        }
    }

    /**
     * Nothing is tracked when there is no tracking data.
     */
    fun trackTap(trackingData: AtomicTrackingInteraction?, paymentType: String) {
        trackingData?.let { UIKitDataTrackerProviderImpl.track(it, "tap", hashMapOf(Pair("var1", paymentType))) }
    }

    fun trackPayFailure(baseTrackingData: BaseTrackingData) {
        UIKitDataTrackerProviderImpl.track(baseTrackingData, "pay_failure")
    }

    /**
     * A null source is logged as an empty secondary metric.
     */
    fun trackPaymentStatus(source: String?, paymentStatus: String, orderId: String) {
        val builder = CustomEventMetric.Builder()
        builder.name = "GoldCartPaymentStatus"
        builder.primaryMetric = orderId
        builder.secondaryMetric = source.orEmpty()
        builder.tertiaryMetric = paymentStatus
        JumboLogger.logEvent(builder.build())
    }

    fun trackPlaceOrderSuccess(cartId: String, paymentMethod: String, orderId: String) {
        val builder = CustomEventMetric.Builder()
        builder.name = "GoldCartPlaceOrderSuccess"
        builder.primaryMetric = cartId
        builder.secondaryMetric = paymentMethod
        builder.tertiaryMetric = orderId
        JumboLogger.logEvent(builder.build())
    }

    /**
     * Picks one of three states. With no instrument, the button offers Add Payment. With
     * instrument status "0", it offers Change Payment and shows the instrument description.
     * Otherwise the network button data decides the texts, colors and action.
     */
    fun updateCartButton() {
        val cartButtonNetworkData: CartButtonNetworkData? = cartData.cartButtonNetworkData
        if (cartButtonNetworkData == null) {
            cartButtonLiveData.postValue(null)
            return
        }
        val paymentInstrument = cartData.paymentInstrument
        val placeOrderText: String?
        val isEnabled: Boolean
        var leftTitle: String? = null
        var leftSubtitle: String? = null
        var messageText: String? = null
        var messageBgColor: ZColorData? = null
        var messageTextColor: ZColorData? = null
        var placeOrderGravity: Int? = null
        var showPaymentData = false
        if (paymentInstrument == null) {
            placeOrderText = ResourceHelper.getString(R.string.payment_add_payment)
            nextAction = NextActionType.ADD_PAYMENT
            isEnabled = true
        } else if (paymentInstrument.status == "0") {
            nextAction = NextActionType.CHANGE_PAYMENT
            placeOrderText = ResourceHelper.getString(R.string.change_payment_method)
            messageText = cartData.paymentInstrument?.description ?: ""
            isEnabled = true
            showPaymentData = true
        } else {
            val networkData = cartData.cartButtonNetworkData
            if (networkData != null) {
                // The instrument's own checkout text takes priority over the network right title.
                val rightTitleText: String? = networkData.rightButtonData?.rightTitle?.text
                placeOrderText = cartData.paymentInstrument?.cartCheckoutText ?: rightTitleText
                leftTitle = networkData.rightButtonData?.leftTitle?.text
                leftSubtitle = networkData.rightButtonData?.leftSubtitle?.text
                messageText = networkData.messageContainer?.title?.text ?: cartData.paymentInstrument?.description
                // The message container colors fall back to the given color resources via
                // ZColorData.create.
                messageBgColor = networkData.messageContainer?.bgColor?.let { ZColorData.create(colorRes = R.color.menu_button_message_bg, colorData = it) }
                messageTextColor = networkData.messageContainer?.title?.color?.let { ZColorData.create(colorRes = R.color.sushi_color_white, colorData = it) }
                val actionType: String? = networkData.rightButtonData?.clickAction?.actionType
                // Only "change_payment_method" leads to a change; "place_order" and any other or
                // missing action type lead to PLACE_ORDER.
                nextAction = when {
                    actionType == "change_payment_method" -> {
                        NextActionType.CHANGE_PAYMENT
                    }
                    actionType == "place_order" -> {
                        NextActionType.PLACE_ORDER
                    }
                    else -> {
                        NextActionType.PLACE_ORDER
                    }
                }
                isEnabled = !(cartData.cartButtonNetworkData?.rightButtonData?.isDisabled ?: false)
                // Payment details show unless the network data explicitly asks to hide the left
                // view.
                showPaymentData = if (cartData.paymentInstrument != null) cartData.cartButtonNetworkData?.shouldHideLeftView != true else false
                // 17 is Gravity.CENTER
                placeOrderGravity = if (TextUtils.isEmpty(leftTitle) && TextUtils.isEmpty(leftSubtitle)) 17 else null
            } else {
                placeOrderText = null
                isEnabled = false
            }
        }
        // Change-payment buttons never show left texts, even when the network data supplied some.
        if (nextAction == NextActionType.CHANGE_PAYMENT) {
            leftTitle = ""
            leftSubtitle = ""
        }
        // For example, with isCodAllowed true and retryCount 0, the button is disabled even if the
        // network marked it enabled; errorCode 100 disables it too.
        val isButtonEnabled: Boolean = isEnabled && errorCode != 100 && !(cartData.isCodAllowed == true && cartData.retryCount == 0)
        val checkoutData = NewCartButton.CartButtonData.CartButtonCheckoutData(placeOrderText ?: "", leftTitle ?: "",
                leftSubtitle ?: "", isButtonEnabled, placeOrderGravity)
        checkoutData.placeOrderIconEnd = ""
        val cartButtonData = NewCartButton.CartButtonData(checkoutData, nextAction)
        cartButtonData.messageText = messageText
        cartButtonData.messageBgColor = messageBgColor
        cartButtonData.messageTextColor = messageTextColor
        // An unset loader value counts as not loading.
        cartButtonData.loader = loaderLiveData.value ?: false
        // The payment row is built only when showPaymentData was set, so the Add Payment state
        // never shows it.
        val paymentMethodButtonData = cartData.paymentInstrument?.takeIf { showPaymentData }?.let {
            PaymentMethodButtonData(PaymentMethodData(it.imageURL ?: "", it.displayText ?: "", it.subtitle ?: "", it.rightSubtitle ?: "", it.rightSubtitleColor))
        }
        cartButtonData.cartButtonPaymentData = paymentMethodButtonData
        cartButtonLiveData.postValue(cartButtonData)
    }

    /**
     * Implemented by the hosting screen; this view model calls it for anything that needs UI,
     * navigation or a context.
     */
    interface GoldCartInteraction {
        fun getAdapter(): UniversalAdapter
        fun getContext(): FragmentActivity?
        fun startActivityForResult(requestCode: Int, intent: Intent?)
        fun showMessage(type: Int, message: String?)
        fun refreshCart()
        fun updateCart(cartData: GoldCartData?, isNetworkSuccess: Boolean)
        fun setPaymentMethodSelected(isMethodSelected: Boolean)
        fun showThankYou(thankYouData: GoldThankYouModel?, actionData: ActionItemData?)
        fun showOrderFailure(orderId: String?, status: String?, message: String?)
        fun showPlanWidget(recyclerView: View, planWidgetSnippetDataType3: PlanWidgetSnippetDataType3)
        fun showDialog(title: String, message: String, positiveActionData: ButtonData?, negativeActionData: ButtonData?)

        /**
         * Default gateway-failure dialog with a fixed resource title and no buttons, so
         * implementers only need showDialog.
         */
        fun showGatewayFailure(message: String) {
            val title: String = ResourceHelper.getString(R.string.payment_gateway_failure_title)
            showDialog(title, message, null, null)
        }
    }

    /**
     * Adapts PaymentMethodData to the cart button's payment row, giving a fixed "pay using" title.
     * The right subtitle and its color are always null here, even when the instrument supplies
     * them.
     */
    class PaymentMethodButtonData(private val paymentMethodData: PaymentMethodData) : NewCartButton.CartButtonData.CartButtonPaymentData {

        override val rightSubtitle: String?
            get() = null

        override val rightSubtitleColor: String?
            get() = null

        override val title: String?
            get() = ResourceHelper.getString(R.string.pay_using)

        override val subtitle1: String?
            get() = paymentMethodData.subtitle1

        override val subtitle2: String?
            get() = paymentMethodData.subtitle2

        override val imageUrl: String?
            get() = paymentMethodData.imageUrl
    }

    /**
     * Lets ViewModelProvider build the model with the interaction and lifecycle owner that its
     * constructor needs.
     */
    class Factory(
        val interaction: GoldCartInteraction,
        val lifecycleOwner: LifecycleOwner
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a GoldCartViewModel, whatever class is requested, so the factory must
            // only be used to obtain this type.
            return GoldCartViewModel(interaction, lifecycleOwner) as T
        }
    }

}
