/*
 * Routes one cart UI event type per instance, fixed by eventType, onto the fragment's view model,
 * adapter, overlay or keyboard. Type 0 sets postback params and refreshes the cart, and type 1
 * anchors a tooltip on the first snippet row with a subtitle suffix icon. Type 2 shows an overlay
 * and sets the cart button's visibility to match it, and any other type hides the keyboard.
 */
package payments.zomato.wallet.rechargeCart.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.payments.EditionWalletCommunicatorImpl
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.data.action.RefreshWalletData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import payments.zomato.wallet.TrackerHolder

class ZWalletCartEventObserver(val cartFragment: ZWalletCartFragment, val eventType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                // Throws if the value is not an EventMessage; after this cast, value is typed as
                // EventMessage for the next line.
                value as EventMessage
                val data = value.data as? RefreshWalletData
                // Events without RefreshWalletData or postback params are ignored; otherwise the
                // params are set and the cart is fetched again behind the loader.
                data?.postbackParams?.let {
                    cartFragment.viewModel?.setPostbackParams(it)
                    cartFragment.viewModel?.refreshCartCall(true)
                }
            }
            1 -> {
                val data = value as TooltipActionData?
                with(cartFragment) {
                    // Only the first V2ImageTextSnippetType66Data with a subtitle suffix icon is
                    // used; when none exists the observer returns and no tooltip is shown.
                    val index: Int = universalAdapter.items.withIndex().firstOrNull {
                        (it.value as? V2ImageTextSnippetType66Data)?.subtitleData?.suffixIcon != null
                    }?.index ?: return
                    // findViewByPosition returns null when that row is not laid out, and the null
                    // view and context are passed on as they are.
                    val targetView = recyclerView?.layoutManager?.findViewByPosition(index)
                    (TrackerHolder.tracker as EditionWalletCommunicatorImpl?)?.showTooltip(
                        targetView?.context,
                        targetView,
                        data!!.delayInSec?.toLong() ?: 0L,
                        data.title?.text,
                        ResourceHelper.getString(R.string.ok)
                    )
                }
            }
            2 -> {
                val data = value as NitroOverlayData
                with(cartFragment) {
                    (overlay as BaseNitroOverlay<NitroOverlayData>).setItem(data)
                    // Only overlayType 0 keeps the cart button visible. For example, overlayType 1
                    // hides it and also empties the list, while overlayType 2 hides it but keeps
                    // the items.
                    if (data.overlayType != 0) {
                        cartButtonContainer?.visibility = View.GONE
                    } else {
                        cartButtonContainer?.visibility = View.VISIBLE
                    }
                    if (data.overlayType == 1)
                        universalAdapter.clearItems()
                }
            }
            else -> {
                // Hides the keyboard only while the fragment is attached and its activity is
                // neither finishing nor destroyed.
                if (cartFragment.isAdded) {
                    val activity = cartFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        KeyboardPaddingHelper.hideKeyboardForActivity(activity)
                    }
                }
            }
        }
    }
}
