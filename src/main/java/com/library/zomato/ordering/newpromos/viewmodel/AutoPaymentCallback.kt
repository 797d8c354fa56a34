/*
 * Relays payment-kit callbacks for an auto-applied promo voucher back into PromoFlowViewModel.
 * onStart turns the payment-flow loader on. onEvent and onFallback turn it off first. Then they
 * either post the voucher with the chosen instrument, post an intent to launch, or send the
 * voucher back unchanged.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherBase
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherData
import payments.zomato.commons.model.PaymentEvent
import payments.zomato.commons.paymentkitutils.PromoCallback

/**
 * Callback for processing results and interactions from the Payment Flow for an Auto-Applied promo.
 */
class AutoPaymentCallback(
    private val viewModel: PromoFlowViewModel,
    private val voucher: PromoVoucherData
) : PromoCallback {

    override fun onEvent(eventType: PaymentEvent) {
        // The loader is cleared before branching, so even ignored event types stop it.
        viewModel.updatePaymentFlowLoader(voucher.isAutoApplied, false)
        when (eventType) {
            is PaymentEvent.PaymentMethodSelectedEvent -> {
                // Posted even when the voucher is not a PromoVoucherBase (value is then null)
                viewModel.onPromoCodeSelected.postValue(
                    (voucher as? PromoVoucherBase)?.apply {
                        // apply mutates the voucher instance itself, so these fields stay set on
                        // the object this callback holds.
                        titleText = "promo"
                        subtitleText = "auto"
                        paymentInstrument = eventType.paymentInstrument
                        actionItemData = this@AutoPaymentCallback.voucher.promoActionData
                    }
                )
            }

            is PaymentEvent.StartActivityEvent -> {
                // The intent is paired with the fixed number 980 for whoever observes
                // triggerIntentFlow.
                viewModel.triggerIntentFlow.postValue(Pair(eventType.intent, 980))
            }

            else -> Unit
        }
    }

    override fun onFallback() {
        viewModel.updatePaymentFlowLoader(voucher.isAutoApplied, false)
        // The fallback returns the voucher without any payment instrument attached.
        viewModel.sendSelectedPromoInfoBack(voucher)
    }

    override fun onStart() {
        viewModel.updatePaymentFlowLoader(voucher.isAutoApplied, true)
    }

}
