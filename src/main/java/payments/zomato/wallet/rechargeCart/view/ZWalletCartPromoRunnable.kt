/*
 * Runnable for delayed cart UI work whose target type depends on the action type. Action 0 treats
 * the target as the cart fragment and tears down the no-CVV flow. Any other action treats it as a
 * promo view and moves the image animation to the next image. Either cast throws if the target
 * does not match the action.
 */
package payments.zomato.wallet.rechargeCart.view

import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV3View
import com.zomato.ui.atomiclib.utils.getItemAt

class ZWalletCartPromoRunnable(private val target: Any?, private val actionType: Int) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                val ctx = (target as ZWalletCartFragment).takeIf { it.isAdded }?.activity
                if (ctx == null || ctx.isFinishing || ctx.isDestroyed) return
                ctx.supportFragmentManager.findFragmentByTag("NoCvvFragment")
                    ?.let { fragment ->
                        ctx.findViewById<FrameLayout>(R.id.no_cvv_flow_container)?.visibility =
                            View.GONE

                        ctx.supportFragmentManager.beginTransaction().apply {
                            remove(fragment)
                            // Allowing state loss lets a delayed removal commit even when it runs
                            // after the activity has saved its state.
                            commitAllowingStateLoss()
                        }
                    }
            }

            else -> {
                val promoView = target as MenuPromoV3View

                // Each run adds one to the played count, which starts from 0 when no count exists.
                promoView.promoData?.promo?.imageContainer?.animationPlayedCurrentCount =
                    (promoView.promoData?.promo?.imageContainer?.animationPlayedCurrentCount
                        ?: 0) + 1
                // Example: at position 2 the next index is 3; with no position set, it is 0.
                val nextIndex =
                    promoView.promoData?.promo?.imageContainer?.animationCurrentImagePosition?.plus(1)
                        ?: 0
                val imageData =
                    promoView.promoData?.promo?.imageContainer?.images?.let { getItemAt(nextIndex, it) }
                // If no image exists at the next index, the code falls back to image 0, so the
                // sequence loops.
                if (imageData != null) {
                    promoView.setImageData(imageData, nextIndex)
                } else {
                    promoView.setImageData(
                        promoView.promoData?.promo?.imageContainer?.images?.let { getItemAt(0, it) },
                        0
                    )
                }
                promoView.playImageAnimation()
            }
        }
    }
}
