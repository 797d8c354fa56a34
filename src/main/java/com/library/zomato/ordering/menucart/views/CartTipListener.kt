/*
 * Forwards tip-section events to the cart view model and repository. Choosing a tip while cash is
 * the selected payment type does not apply it. Instead it shows the tip popup as a dialog offering
 * reset-tip or change-payment, and logs that the popup was shown. Any other payment type applies
 * the amount and queues the animation. Resetting clears the tip and shows the footer, option
 * changes only send analytics, and the save-tip toggle stores the always-apply flag and logs it.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartTipViewHolder
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import java.math.BigDecimal

class CartTipListener(private val fragment: BaseCartFragment) : CartTipViewHolder.CartTipListener {

    override fun onTipAmountSelected(tipAmount: BigDecimal, tipPopup: TipPopup?, animationBottomMinTip: Boolean, isCodTipHandling: Boolean?, minTipAmount: Double?, applyCodTip: Boolean?, animationData: DuplicateViewAnimatorData?) {
        fragment.viewModel?.run {
            // Converted to Double for applyTip; for example, 20.50 becomes 20.5.
            val selectedAmount: Double =  tipAmount.toDouble()

            // CASH-ON_DELIVERY TIP
                if ("cash".equals(cartRepo.paymentDataProvider.selectedPaymentType, true)) {
                    // The payment type check ignores case, so "CASH" also matches. With cash
                    // selected and no popup, nothing happens at all and the tip is not applied.
                    tipPopup?.let{
                        // The dialog offers RESET_TIP and CHANGE_PAYMENT, in the same order as the
                        // continue and choose-another buttons. The third text is empty.
                        postDialogData(
                                CartDialogData(
                                        it.title,
                                        it.message,
                                        "",
                                        it.continueButton,
                                        it.chooseAnotherButton,
                                        false,
                                        NextActionType.RESET_TIP,
                                        NextActionType.CHANGE_PAYMENT
                                )
                        )

                        // Logged only when the popup dialog is posted, as a Jumbo event with only
                        // a name set.
                        val eventBuilder = CustomEventMetric.TrackingEventBuilder()
                        eventBuilder.eventName = "JumboEnameO2RunnrTipCODPopUpShown"
                        JumboLogger.logEvent(eventBuilder.build())
                    }
             } else {
               // A null isCodTipHandling or a null applyCodTip counts as false. The second
               // argument is always true here.
               cartRepo.applyTip(selectedAmount, true, animationBottomMinTip, isCodTipHandling == true, applyCodTip ?: false)
               // The animation data is posted even when null, and shouldAnimateDuplicateView is
               // set to true after it.
               animatorData.postValue(animationData)
               shouldAnimateDuplicateView = true
             }
        }
    }

    override fun onTipPillClicked(currency: String, amount: Int, tag: DuplicateViewAnimatorData?) {  }

    override fun onResetTip() {
        fragment.viewModel?.run {
            cartRepo.resetTip()
            // The footer is made visible again after the repository resets the tip.
            isFooterVisible = true
        }
    }

    override fun onTipOptionsChanged(isCustomTip: Boolean, isAutoTip: Boolean, tipAmount: String?, minTipAmount: Double?, autoTipAmount: Boolean?, tipBenefitText: Double?) {
        fragment.viewModel?.run {

            // Nullable values go through toString, so a null autoTipAmount or tipBenefitText
            // arrives as the text "null". The pickup-flow flag is sent as cartEnabled, and
            // minTipAmount is not sent.
            AnalyticsTracker.track(
                    "O2TipCustomTapped",
                    cartRepo.resId.toString(),
                    "cart",
                    isCustomTip.toString(),
                    isAutoTip.toString(),
                    tipAmount,
                    autoTipAmount.toString(),
                    tipBenefitText.toString(),
                    cartEnabled = cartRepo.isPickupFlow
            )
        }
    }

    override fun setCustomTipVisibility(isVisible: Boolean) {

        fragment.viewModel?.run {
                // The flag is written before the event, so the event's "1" or "0" reflects the new
                // visibility along with the current tip amount and payment name.
                cartRepo.shouldAlwaysApplyTip = isVisible

            AnalyticsTracker.track(
                    "O2SaveTipSelected",
                    cartRepo.resId.toString(),
                    if (cartRepo.shouldAlwaysApplyTip == true) "1" else "0",
                    cartRepo.cartId,
                    cartRepo.runnrTipAmount.toString(),
                    cartRepo.paymentDataProvider.selectedPaymentName
            )
        }
    }
}
