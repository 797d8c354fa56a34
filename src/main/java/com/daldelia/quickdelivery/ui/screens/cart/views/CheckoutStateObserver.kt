/*
 * Maps each PayStripInformation to the checkout footer: the checkout state decides whether the
 * bottom views show, whether the payment strip shimmers, and which prompt the checkout button
 * carries. Every update is bracketed by setCheckoutStateUpdating(true) and
 * setCheckoutStateUpdating(false) on the fragment. States that prompt for an action (payment
 * option, address, login, gifting details) share one pattern: track the footer strip, show the
 * bottom views, stop the shimmer, set the prompt text and enable checkout, while the two checkout
 * states delegate to updatePayStrip.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ActionEvent
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.ui.screens.cart.models.CheckoutState
import com.daldelia.quickdelivery.ui.screens.cart.models.PayStripInformation
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * The observed value must be a PayStripInformation; any other type makes the cast in onChanged
 * throw.
 */
class CheckoutStateObserver<T>(
    val cartFragment: CartFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val stripInformation = t as PayStripInformation
        with(cartFragment) {
            // The flag stays true while the state branches below change the footer, and is reset
            // only after the when finishes.
            setCheckoutStateUpdating(true)
            when (stripInformation.checkoutState) {
                // When checkout is disabled the footer is hidden, and if the current cart response
                // still has an object of type 123, an ExpectedWidgetAbsent event is tracked with
                // widget_type -102; a failure while tracking is logged, not thrown.
                CheckoutState.DISABLED -> {
                    setBottomViewsVisibility(View.GONE)
                    if (viewModel.cartResponseLd.value
                        ?.cartResponse?.objects?.any { it.type == 123 } == true
                    ) {
                        val eventMap = hashMapOf<String, Any>(
                            "event_name" to AnalyticsEvent.ExpectedWidgetAbsent.event,
                            "widget_type" to -102
                        )
                        try {
                            val eventName = eventMap["event_name"]
                            if (eventName != null) {
                                AnalyticsManager.track(ActionEvent(eventName as String, eventMap))
                            }
                        } catch (e: Exception) {
                            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                        }
                    }
                }

                CheckoutState.NO_PAYMENT_OPTION -> {
                    trackCartFooterStripShown()
                    setBottomViewsVisibility(View.VISIBLE)
                    setPaymentStripShimmerVisible(false)
                    // Unlike the other prompt states, this one does not set the action text
                    // alignment, so the button keeps whatever alignment an earlier state left.
                    with(binding.checkoutPaymentStrip) {
                        setCheckoutSection(
                            GenericCartButton.CheckoutData(
                                actionText =
                                ResourceHelper.getString(R.string.qd_select_payment_option_text)
                            )
                        )
                        setPaymentVisible(true)
                        setCheckoutEnabled(true)
                    }
                }

                CheckoutState.SELECT_ADDRESS -> {
                    trackCartFooterStripShown()
                    setBottomViewsVisibility(View.VISIBLE)
                    setPaymentStripShimmerVisible(false)
                    with(binding.checkoutPaymentStrip) {
                        setCheckoutSection(
                            GenericCartButton.CheckoutData(
                                actionText = ResourceHelper.getString(R.string.qd_choose_address_text)
                            )
                        )
                        setCheckoutActionTextAlignment(Gravity.CENTER)
                        setPaymentVisible(true)
                        setCheckoutEnabled(true)
                    }
                }

                CheckoutState.LOGIN -> {
                    trackCartFooterStripShown()
                    setBottomViewsVisibility(View.VISIBLE)
                    setPaymentStripShimmerVisible(false)
                    with(binding.checkoutPaymentStrip) {
                        setCheckoutSection(
                            GenericCartButton.CheckoutData(
                                actionText = ResourceHelper.getString(R.string.qd_login_text)
                            )
                        )
                        setCheckoutActionTextAlignment(Gravity.CENTER)
                        setPaymentVisible(true)
                        setCheckoutEnabled(true)
                    }
                }

                CheckoutState.PROCEED_TO_CHECKOUT -> {
                    // Both checkout states hand the strip information to updatePayStrip and differ
                    // only in the boolean passed, true here and false for CHECKOUT_DISABLED.
                    updatePayStrip(stripInformation, true)
                }

                CheckoutState.CHECKOUT_DISABLED -> {
                    updatePayStrip(stripInformation, false)
                }

                // The shimmer state shows the bottom views without tracking the footer strip or
                // changing the button text.
                CheckoutState.LOADING_SHIMMER -> {
                    setBottomViewsVisibility(View.VISIBLE)
                    setPaymentStripShimmerVisible(true)
                }

                CheckoutState.COMPLETE_GIFTING_DETAILS -> {
                    trackCartFooterStripShown()
                    setBottomViewsVisibility(View.VISIBLE)
                    setPaymentStripShimmerVisible(false)
                    with(binding.checkoutPaymentStrip) {
                        setCheckoutSection(
                            GenericCartButton.CheckoutData(
                                actionText =
                                ResourceHelper.getString(R.string.qd_complete_gifting_details)
                            )
                        )
                        setCheckoutActionTextAlignment(Gravity.CENTER)
                        setPaymentVisible(true)
                        setCheckoutEnabled(true)
                    }
                }

                else -> Unit
            }
            // Reached for every state, including those that fall to the empty else branch and
            // change nothing but the updating flag.
            setCheckoutStateUpdating(false)
        }
    }
}
