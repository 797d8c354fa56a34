/*
 * Routes three of the view model's LiveData streams into the cart fragment, one instance per
 * stream, and picks its action in onChanged by dataObserverType.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData

// 0: recycler items, 1: overlay data, otherwise: activity-for-result requests
class ZWalletFragmentObserver(
    private val fragment: ZWalletCartBottomSheetFragment,
    private val dataObserverType: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (dataObserverType) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.replaceItems(value as List<Nothing>)
            }
            1 -> {
                val overlayData = value as NitroOverlayData
                fragment.overlay.setItem(overlayData)
                // Any non-zero overlay type hides the cart button, and type 1 also empties the
                // list. For example, type 1 leaves only the overlay showing, while type 0 brings
                // the button back.
                if (overlayData.overlayType != 0) {
                    fragment.cartButtonContainer.setVisibility(View.GONE)
                } else {
                    fragment.cartButtonContainer.setVisibility(View.VISIBLE)
                }

                if (overlayData.overlayType == 1) {
                    fragment.adapter.clearItems()
                }
            }
            else -> {
                // A null value returns early without launching anything.
                val (intent, requestCode) = @Suppress("UNCHECKED_CAST") (value as Pair<Intent, Int>?)
                    ?: return
                // Launching from a detached fragment throws, so the request is dropped unless the
                // fragment is added and its activity is neither finishing nor destroyed.
                if (fragment.isAdded) {
                    fragment.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            fragment.startActivityForResult(intent, requestCode)
                        }
                    }
                }
            }
        }
    }
}
