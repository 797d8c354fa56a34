package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterUpdates
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.PaymentMethodData
import payments.zomato.paymentkit.models.NoCvvDetailsData

class CartFragmentViewModel : ViewModel, GoldPlanActionListener, TextButtonViewHolder.ActionListener, ImageTextType15ActionListener {

    /**
     * Despite its name, this only marks that the location impression has been logged. It is set on
     * the first updateCartButton call and never cleared here.
     */
    var isLoading = false
    var paymentSDKClient: PaymentSdkClient
    val cartRepo: CartRepoImpl
    val cartButtonData: MutableLiveData<NewCartButton.CartButtonData>
    val adapterChanges: MutableLiveData<AdapterUpdates.AdapterChange>
    val noCvvDetailsLiveData: MediatorLiveData<NoCvvDetailsData>

    companion object

    /**
     * create ignores modelClass and always builds a CartFragmentViewModel. The unchecked cast
     * holds only when that class, or a supertype of it, is requested.
     */
    class Factory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentSdkClient,
        val sharedModel: MenuCartRepo
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    /**
     * Rebuilds the checkout button from cart state and posts it. The branches are checked in
     * priority order: full API button, API left title only, new-user flow, the steps for a user
     * with a phone number, and finally asking for a phone number or a name. Each branch must
     * assign leftStringFromJson, type, messageText and shouldShowPaymentMethod.
     */
    fun updateCartButton() {
        // Switched to "o2" whenever the message comes from the API container. It is passed as the
        // source when the message impression is tracked.
        var messageSource = "payment"
        var leftStringFromJson: String
        var rightMessageSubtitle = ""
        var prepaidAdditionalText = ""
        var messageText: String
        var messageBgColor: ZColorData? = null
        var messageTextColor: ZColorData? = null
        var shouldUpdateCart = true
        var shouldShowPaymentMethod: Boolean
        var isIconContinuous = false
        var shouldAddAnimation = false
        var type: NextActionType?
        var snackbarData: NewCartButton.CartButtonData.SnackBarMovCheckoutData? = null

        // all three texts of the right button are given by the API
        val isButtonFromApi =
            !cartRepo.cartLiveData.value?.checkoutButtonData?.rightButtonData?.leftTitle?.text.isNullOrBlank() &&
            !cartRepo.cartLiveData.value?.checkoutButtonData?.rightButtonData?.rightTitle?.text.isNullOrBlank() &&
            !cartRepo.cartLiveData.value?.checkoutButtonData?.rightButtonData?.leftSubtitle?.text.isNullOrBlank()

        if (isButtonFromApi) {
            val checkoutButtonData = cartRepo.cartLiveData.value?.checkoutButtonData
            // The API titles are mapped crosswise: the button's rightTitle becomes the left string
            // and its leftTitle becomes the right subtitle.
            leftStringFromJson = orEmpty(checkoutButtonData?.rightButtonData?.rightTitle?.text)
            rightMessageSubtitle = orEmpty(checkoutButtonData?.rightButtonData?.leftTitle?.text)
            prepaidAdditionalText = orEmpty(checkoutButtonData?.rightButtonData?.leftSubtitle?.text)
            // Fallback order: API message title, then the instrument description, then empty.
            messageText = checkoutButtonData?.messageContainer?.title?.text
                ?: cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""

            type = resolveNextActionType(checkoutButtonData?.rightButtonData?.clickAction)

            messageTextColor = checkoutButtonData?.messageContainer?.title?.color?.let { color ->
                ZColorData.create(color, R.attr.themeColor500)
            }
            messageBgColor = checkoutButtonData?.messageContainer?.bgColor?.let { bgColor ->
                ZColorData.create(bgColor, R.attr.themeColor050)
            }
            // A missing shouldHideLeftView counts as hidden, so the payment method shows only when
            // the API sends false.
            shouldShowPaymentMethod = !(checkoutButtonData?.shouldHideLeftView ?: true)
            // A missing isDisabled counts as enabled.
            shouldUpdateCart = !(cartRepo.cartLiveData.value?.checkoutButtonData?.rightButtonData?.isDisabled ?: false)
            snackbarData = buildMovSnackBarData(cartRepo)
            if (snackbarData != null) {
                // When a below-minimum-order snackbar applies, acceptsBelowMinOrder alone decides
                // whether the button is enabled, overriding the API isDisabled flag read just
                // above.
                shouldUpdateCart = acceptsBelowMinOrder(cartRepo, snackbarData)
            }
            messageSource = "o2"
        } else if (!cartRepo.cartLiveData.value?.checkoutButtonData?.rightButtonData?.leftTitle?.text.isNullOrBlank()) {
            // only the left title is given by the API; the selected payment may override it
            val checkoutButtonData = cartRepo.cartLiveData.value?.checkoutButtonData
            val paymentInstrument = cartRepo.paymentDataProvider.paymentInstrument
            // The selected instrument's checkout text takes precedence over the API left title,
            // which is only the fallback.
            leftStringFromJson = orEmpty(
                paymentInstrument?.cartCheckoutText ?: checkoutButtonData?.rightButtonData?.leftTitle?.text
            )
            messageText = checkoutButtonData?.messageContainer?.title?.text
                ?: cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""

            type = resolveNextActionType(checkoutButtonData?.rightButtonData?.clickAction)

            messageTextColor = checkoutButtonData?.messageContainer?.title?.color?.let { color ->
                ZColorData.create(color, R.attr.themeColor500)
            }
            messageBgColor = checkoutButtonData?.messageContainer?.bgColor?.let { bgColor ->
                ZColorData.create(bgColor, R.attr.themeColor050)
            }
            shouldShowPaymentMethod = !(checkoutButtonData?.shouldHideLeftView ?: true)
            shouldUpdateCart = !(cartRepo.cartLiveData.value?.checkoutButtonData?.rightButtonData?.isDisabled ?: false)
            isIconContinuous = checkoutButtonData?.isIconContinuous ?: false
            shouldAddAnimation = checkoutButtonData?.shouldAddAnimation ?: false
            messageSource = "o2"
        } else if (!hasUserPhoneNumber(cartRepo) &&
            (!isAddressSelected(cartRepo) || !isRestaurantDeliveringToAddress(cartRepo)) &&
            !isPhoneVerifiedUser(cartRepo) &&
            cartRepo.cartLiveData.value?.userHasAddresses != true
        ) {
            // Taken only when there is no phone number, no deliverable selected address, no phone
            // verification and no saved addresses.
            leftStringFromJson = ResourceHelper.getString(R.string.order_add_personal_details)
            type = NextActionType.OPEN_NEW_USER_FLOW
            messageText = ""
            shouldShowPaymentMethod = false
        } else if (hasUserPhoneNumber(cartRepo)) {
            // No address at all: users with saved addresses are sent to pick one, the rest to add
            // one.
            if (cartRepo.selectedLocation.userAddress == null && !cartRepo.isPreAddress && !isPhoneVerifiedUser(cartRepo)) {
                if (cartRepo.cartLiveData.value?.userHasAddresses == true) {
                    leftStringFromJson = ResourceHelper.getString(R.string.select_address_at_next_step)
                    type = NextActionType.SELECT_ADDRESS
                } else {
                    leftStringFromJson = ResourceHelper.getString(R.string.add_address_at_next_step)
                    type = NextActionType.ADD_ADDRESS
                }
                messageText = ""
                shouldShowPaymentMethod = true
            } else if ((!isAddressSelected(cartRepo) || !isRestaurantDeliveringToAddress(cartRepo)) &&
                !cartRepo.isPreAddress && !isPhoneVerifiedUser(cartRepo)
            ) {
                // An address exists but is unselected or outside delivery range.
                leftStringFromJson = ResourceHelper.getString(R.string.change_delivery_address_to_proceed)
                type = NextActionType.CHANGE_ADDRESS
                messageText = ""
                shouldShowPaymentMethod = false
            } else if (cartRepo.isPinRequired && cartRepo.selectedLocation.userAddress?.isPinRequired == true &&
                !isPhoneVerifiedUser(cartRepo)
            ) {
                // A PIN is requested only when both the repo and the selected address require one.
                leftStringFromJson = ResourceHelper.getString(R.string.order_add_pin)
                type = NextActionType.ADD_PIN
                messageText = ""
                shouldShowPaymentMethod = false
            } else if (cartRepo.paymentDataProvider.paymentInstrument == null) {
                leftStringFromJson = ResourceHelper.getString(R.string.payment_add_payment)
                type = NextActionType.ADD_PAYMENT
                messageText = ""
                shouldShowPaymentMethod = true
            } else if (!cartRepo.paymentDataProvider.paymentInstrument?.status.equals("0")) {
                // A null status also reaches this branch, because the null-safe equals returns
                // false against "0"; only an exact "0" falls through to CHANGE_PAYMENT.
                if (cartRepo.cartLiveData.value?.zBalanceData != null) {
                    val zBalanceData = cartRepo.cartLiveData.value?.zBalanceData
                    val paymentInstrument = cartRepo.paymentDataProvider.paymentInstrument
                    val placeOrderText = ResourceHelper.getString(R.string.place_order)
                    leftStringFromJson = paymentInstrument?.cartCheckoutText ?: placeOrderText
                    snackbarData = buildMovSnackBarData(cartRepo)

                    // for z-credits
                    val goldMessageContainer = cartRepo.cartLiveData.value?.checkoutButtonData?.messageContainer

                    // A minimum-order snackbar replaces the message line, so the message text and
                    // colours are cleared rather than taken from the container.
                    if (snackbarData != null) {
                        shouldUpdateCart = acceptsBelowMinOrder(cartRepo, snackbarData)
                        messageBgColor = null
                        messageTextColor = null
                        messageText = ""
                    } else if (!goldMessageContainer?.title?.text.isNullOrEmpty()) {
                        messageText = goldMessageContainer?.title?.text ?: ""
                        messageTextColor = goldMessageContainer?.title?.color?.let {
                            ZColorData.create(it, R.attr.themeColor500)
                        }
                        messageBgColor = goldMessageContainer?.bgColor?.let {
                            ZColorData.create(it, R.attr.themeColor050)
                        }
                        shouldUpdateCart = true
                        messageSource = "o2"
                    } else {
                        messageText = cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""
                        messageBgColor = null
                        messageTextColor = null
                        shouldUpdateCart = true
                    }
                    // Both place-order branches choose between the plain action and the
                    // cancel-and-place action in the same way.
                    type = if (cartRepo.paymentDataProvider.showCancelAndPlaceOrder) NextActionType.SHOW_CANCEL_AND_PLACE_ORDER else NextActionType.PLACE_ORDER

                    // full gold payment check
                    rightMessageSubtitle = if (zBalanceData?.isFullPayment == true) "" else cartRepo.cartTag
                    // On full z-balance payment the cart tag, the total label and the payment chip
                    // are all dropped.
                    prepaidAdditionalText = if (zBalanceData?.isFullPayment == true) "" else ResourceHelper.getString(R.string.total_text)
                    shouldShowPaymentMethod = zBalanceData?.isFullPayment != true
                    isIconContinuous = zBalanceData?.isIconContinuous ?: false
                    // Unlike every other branch, a missing z-balance animation flag defaults to
                    // true here.
                    shouldAddAnimation = zBalanceData?.shouldAddAnimation ?: true
                } else {
                    val paymentInstrument = cartRepo.paymentDataProvider.paymentInstrument
                    val placeOrderText = ResourceHelper.getString(R.string.place_order)
                    leftStringFromJson = paymentInstrument?.cartCheckoutText ?: placeOrderText
                    snackbarData = buildMovSnackBarData(cartRepo)
                    val messageContainer = cartRepo.cartLiveData.value?.checkoutButtonData?.messageContainer

                    if (snackbarData != null) {
                        shouldUpdateCart = acceptsBelowMinOrder(cartRepo, snackbarData)
                        messageText = ""
                        messageBgColor = null
                        messageTextColor = null
                    } else {
                        if (!messageContainer?.title?.text.isNullOrEmpty()) {
                            messageText = messageContainer?.title?.text ?: ""
                            messageTextColor = messageContainer?.title?.color?.let {
                                ZColorData.create(it, R.attr.themeColor500)
                            }
                            messageBgColor = messageContainer?.bgColor?.let {
                                ZColorData.create(it, R.attr.themeColor050)
                            }
                            messageSource = "o2"
                        } else {
                            messageText = cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""
                            messageBgColor = null
                            messageTextColor = null
                        }
                        shouldUpdateCart = true
                    }
                    type = if (cartRepo.paymentDataProvider.showCancelAndPlaceOrder) NextActionType.SHOW_CANCEL_AND_PLACE_ORDER else NextActionType.PLACE_ORDER
                    rightMessageSubtitle = cartRepo.cartTag
                    prepaidAdditionalText = "TOTAL"
                    shouldShowPaymentMethod = true
                    isIconContinuous = false
                    shouldAddAnimation = false
                }
            } else {
                leftStringFromJson = ResourceHelper.getString(R.string.change_payment_method)
                type = NextActionType.CHANGE_PAYMENT
                messageText = cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""
                shouldShowPaymentMethod = true
            }
        } else {
            // A known name means only the phone number is missing; otherwise the name is asked
            // first.
            leftStringFromJson = if (!TextUtils.isEmpty(cartRepo.userName)) {
                ResourceHelper.getString(R.string.enter_phone_number_at_next_step)
            } else {
                ResourceHelper.getString(R.string.enter_your_name_at_next_step)
            }
            type = NextActionType.ADD_PHONE
            messageText = ""
            shouldShowPaymentMethod = false
        }

        // the impression is logged only once per view model
        if (!isLoading) {
            val locationEdgeCaseCTARedirectionEvent = LocationAnalytics.createPlaceEvent()
            locationEdgeCaseCTARedirectionEvent.eventName = "CartUpdateLocationButtonImpression"
            locationEdgeCaseCTARedirectionEvent.setValue(13, LocationSession.getSessionId())
            JumboLogger.logEvent(locationEdgeCaseCTARedirectionEvent.build())
            // Set after logging, so later updates skip this event.
            isLoading = true
        }

        val checkoutData = NewCartButton.CartButtonData.CartButtonCheckoutData(
            leftStringFromJson,
            rightMessageSubtitle,
            prepaidAdditionalText,
            shouldUpdateCart,
            isIconContinous = isIconContinuous,
            shouldAddAnimation = shouldAddAnimation
        )
        val newCartButtonData = NewCartButton.CartButtonData(checkoutData, type)
        newCartButtonData.messageText = messageText
        newCartButtonData.messageTextColor = messageTextColor
        newCartButtonData.messageBgColor = messageBgColor
        newCartButtonData.snackBarMovCheckoutData = snackbarData
        // Only one message is tracked per update: the message text if present, otherwise the
        // snackbar text, which is always tagged "o2".
        if (messageText.isNotEmpty()) {
            trackSnackbarMessage(messageText, messageSource)
        } else if (snackbarData?.text?.text.isNullOrEmpty().not()) {
            trackSnackbarMessage(snackbarData?.text?.text?.toString(), "o2")
        }
        // The payment chip appears only when an instrument exists and the branch allowed it.
        // Missing text fields become empty strings, while the colour may stay null.
        newCartButtonData.cartButtonPaymentData = if (cartRepo.paymentDataProvider.paymentInstrument != null && shouldShowPaymentMethod) PaymentButtonDataHolder(
            PaymentMethodData(
                cartRepo.paymentDataProvider.paymentInstrument?.imageURL
                    ?: "",
                cartRepo.paymentDataProvider.paymentInstrument?.displayText
                    ?: "",
                cartRepo.paymentDataProvider.paymentInstrument?.subtitle
                    ?: "",
                cartRepo.paymentDataProvider.paymentInstrument?.rightSubtitle
                    ?: "",
                cartRepo.paymentDataProvider.paymentInstrument?.rightSubtitleColor
            )
        ) else null

        // The checkout impression is logged on every update, but only for the foreground cart.
        if (isForegroundCart()) {
            val trackingEvent = CustomEventMetric.TrackingEvent().apply {
                eventName = "CartCheckoutMessageImpression"
                cartId = cartRepo.resId.toString()
                nextAction = newCartButtonData.nextActionType.toString()
                sessionId = cartRepo.cartTag
                paymentName = cartRepo.paymentDataProvider.selectedPaymentName
                serviceType = cartRepo.serviceType
                this.messageText = newCartButtonData.messageText
            }.build()
            JumboLogger.logEvent(trackingEvent)
        }

        // postValue delivers on the main thread. If several updates arrive before dispatch,
        // observers see only the last one.
        cartButtonData.postValue(newCartButtonData)
    }

}
