/*
 * On a cart change after payment failure, builds cancel dialog data from the current cart, payment
 * instrument, voucher, offer and gold state, stores it on the shared cart static holder, and
 * signals the cart view model to show it. Cancellation of the dialog is tracked through a nested
 * callback tagged payment_failure.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.application.zomato.R
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.menucart.CartChangeListener
import com.library.zomato.ordering.menucart.CartStaticHolder
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.tracking.TrackingCallback
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.StringUtils
import com.zomato.ui.atomiclib.data.text.TextData

class PaymentFailureHandler(
    val cartViewModel: CartFragmentViewModel,
    val paymentsDataWrapper: PaymentsDataWrapper
) : CartChangeListener {

    override fun onCartChanged() {
        val cartData = cartViewModel.cartRepo.cartDataLiveData.value
        val headerText = with(cartData) {
            // The header falls back to a string resource whenever the confirmation view, its
            // header or its title text is missing.
            paymentsDataWrapper.confirmationView?.header?.titleData?.text
                ?: ResourceHelper.getString(R.string.pay_later_header_text)
        }
        val cancelDialogData = CancelDialogData(
            dialogDisplayTime = 10,
            displayText = headerText,
            address = cartData?.address,
            paymentMethodName = cartViewModel.cartRepo.paymentDataProvider.paymentInstrument?.displayText,
            paymentMethodModel = cartViewModel.cartRepo.paymentDataProvider.paymentInstrument,
            promoCode = PromoCodeData().apply {
                title = TextData(cartViewModel.cartRepo.cartVoucherDataProvider?.voucher?.title)
                subtitle = TextData(cartViewModel.cartRepo.cartVoucherDataProvider?.voucher?.subTitle)
                // A missing voucher code becomes a non-null string, while the title and subtitle
                // are wrapped in TextData even when absent.
                code = StringUtils.getNonNullString(cartViewModel.cartRepo.cartVoucherDataProvider?.voucherCode)
                // First offer item carrying a state wins, otherwise the promo savings state is used
                state = cartViewModel.cartRepo.calculateCartLiveData?.value?.data?.offerData?.items
                    ?.firstOrNull { it?.state != null }?.state
                    ?: cartViewModel.cartRepo.calculateCartLiveData?.value?.data?.promoV2Data?.state
            },
            source = "showpromo",
            isGoldApplied = cartViewModel.cartRepo.isGoldApplied,
            goldBrandingText = cartViewModel.cartRepo.cartDataLiveData.value?.goldData?.goldUiConfig?.cancelDialogGoldText?.text
        )
        // The holder fields are set before the event is posted, because the event carries the
        // holder itself and its observers read these values from it.
        CartStaticHolder.cancelDialogData = cancelDialogData
        CartStaticHolder.cartKey = "payment_failure"
        CartStaticHolder.trackingHelper = PaymentFailureCallback(cartViewModel)

        cartViewModel.cartActionEvent.value = Event(CartStaticHolder)
        // An impression is recorded under the same payment_failure key stored on the holder.
        cartViewModel.trackCartConfirmationViewImpression("payment_failure")
    }

    class PaymentFailureCallback(private val cartViewModel: CartFragmentViewModel): TrackingCallback {
        override fun onTrackingComplete() {
            CartFragmentViewModel.trackConfirmationCancelled(cartViewModel, "payment_failure")
        }
    }
}
