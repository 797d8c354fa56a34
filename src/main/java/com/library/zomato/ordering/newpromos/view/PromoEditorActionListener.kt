/*
 * Handles the keyboard Done action on a promo code field for either PromoActivity or
 * PromoFragmentV2, chosen by type. When the view model allows applying and the text is non-empty,
 * it passes the text to the view model and reports the action as consumed. Only the activity path
 * also logs an analytics event.
 */
package com.library.zomato.ordering.newpromos.view

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2

/**
 * activity must be a PromoActivity when type is 0 and a PromoFragmentV2 for any other value, or
 * the cast throws ClassCastException.
 */
class PromoEditorActionListener(private val activity: Any, private val type: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false lets Android's default editor-action handling run, which happens for
        // every case that is not applied.
        var returnValue = false
        when (type) {
            TYPE_PROMO_ACTIVITY -> {
                val promoActivity = activity as PromoActivity
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (promoActivity.promoViewModel.isPromoApplyAllowed()) {
                        if (!TextUtils.isEmpty(promoActivity.promoEditText.text)) {
                            promoActivity.promoViewModel.onPromoCodeEntered(promoActivity.promoEditText.text)

                            // The run of empty strings fills positional arguments, and the last
                            // argument marks pickup orders.
                            AnalyticsTracker.trackEvent(
                                "PromoPagePromoApplyClicked",
                                Integer.toString(promoActivity.resId),
                                promoActivity.promoEditText.text,
                                "",
                                promoActivity.paymentMethodType,
                                "",
                                promoActivity.paymentMode,
                                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                promoActivity.isPickupOrder
                            )

                            returnValue = true
                        }
                    }
                }
            }
            else -> {
                // Every type other than TYPE_PROMO_ACTIVITY takes this branch, and nothing else
                // checks its value.
                val couponFragment = activity as PromoFragmentV2
                if (actionId == EditorInfo.IME_ACTION_DONE && couponFragment.viewModel.isPromoApplyAllowed()
                        && !TextUtils.isEmpty(couponFragment?.editText?.text)) {
                    // The empty-string fallback is never reached in practice, because the
                    // condition above already requires non-empty text.
                    couponFragment.viewModel.onPromoCodeEntered(couponFragment?.editText?.text ?: "")
                    returnValue = true
                }
            }
        }
        return returnValue
    }

    companion object {
        private const val TYPE_PROMO_ACTIVITY = 0
    }
}
