/*
 * Reacts to LiveData emissions for the wallet cart fragment and picks its behaviour from the event
 * type fixed at construction. Type 0 shows or hides the payment progress container and its text,
 * type 1 starts the cart action animation, and any other type schedules removal of the no-CVV flow
 * one second later.
 */
package payments.zomato.wallet.rechargeCart.view

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class ZWalletCartAnimationObserver(
    private val fragment: ZWalletCartFragment,
    private val eventType: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                val data = value as ZTextData?
                if (data == null) {
                    fragment.refreshProgressContainer?.visibility = View.GONE
                } else {
                    fragment.refreshProgressContainer?.visibility = View.VISIBLE
                    fragment.processingPaymentText.bindTextDataWithDefaults(data)
                }
            }

            1 -> {
                (value as DineActionProgressData?)?.run {
                    // The animation starts only when both a logger and a tracking provider exist;
                    // otherwise the emission is dropped without any effect.
                    ResourceHelper.logger
                        ?.getTrackingProvider()
                        ?.let { dispatcher ->
                            fragment.cartActionAnimationHelper.startAnimation(this, dispatcher)
                        }
                }
            }

            else -> { // Removes the no-CVV flow after a delay
                if (fragment.handler == null) {
                    // The handler is created once on the fragment and reused by later emissions,
                    // so every delayed removal goes through the same handler.
                    fragment.handler = Handler()
                }
                // Action type 0 tells the runnable to treat its target as the cart fragment and
                // remove the no-CVV fragment.
                fragment.handler?.postDelayed(ZWalletCartPromoRunnable(fragment, 0), 1000L)
            }
        }
    }
}
