/*
 * Reacts to LiveData values for the cart sheet's header. Depending on the mode, it either passes
 * progress data to the fragment's action animation helper or binds a title into the header text
 * view.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.crystal.data.ResourceHelper as CrystalResourceHelper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

// mode 0 starts the action animation, any other mode sets the header title
class HeaderAnimationObserver(val fragment: ZWalletCartBottomSheetFragment, val mode: Int) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                // The animation starts only when the crystal logger exposes a tracking provider;
                // without one, the value is dropped.
                val progressData = data as DineActionProgressData?
                CrystalResourceHelper.logger?.trackingProvider?.let {
                    fragment.cartActionAnimationHelper.startAnimation(
                        progressData!!,
                        it
                    )
                }
            }
            else -> {
                // The title is wrapped with ZTextData.create using the fixed code 26 and then
                // bound with default styling.
                val textData = data as TextData?
                fragment.headerTitle.bindTextDataWithDefaults(ZTextData.create(26, textData))
            }
        }
    }
}
