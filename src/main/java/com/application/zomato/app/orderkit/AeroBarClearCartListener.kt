/*
 * Handles the two buttons of a clear-cart confirmation dialog tied to one aerobar entry. Both
 * buttons dismiss the dialog and log an aerobar_clear_cart tap, with "0" for cancel and "1" for
 * confirm, using the restaurant id wrapped in a one-element list string as the label. On confirm,
 * an O2 cart with multi-cart enabled has its removal handed to ClearCartCallback, which runs when
 * the active aerobar reports a visibility change after showing that restaurant. Any other cart is
 * removed from the cache and the aerobar at once. In both cases provider.onCartEmptied runs right
 * away, so it can come before the deferred removal.
 */
package com.application.zomato.app.orderkit

import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.removeAllSavedCarts
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.library.zomato.ordering.utils.removeSavedCartFromCacheAndAeroBarForResID
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.aerobar.AeroBarStateCallback
import com.zomato.ui.android.aerobar.AeroBarTracker
import com.zomato.ui.android.aerobar.AeroBarViewContract
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class AeroBarClearCartListener(
    private val provider: SavedCartAerobarProviderImpl,
    private val identifier: SavedCartIdentifier,
    private val aeroBarData: AeroBarData,
) : CustomDialog.DialogActionListener {
    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
        AeroBarTracker.trackButtonTap(
            "aerobar_clear_cart",
            "0",
            listOf(aeroBarData.resID).toString(),
            null,
        )
    }

    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
        AeroBarTracker.trackButtonTap(
            "aerobar_clear_cart",
            "1",
            listOf(aeroBarData.resID).toString(),
            null,
        )

        // Only this pairing goes through the aerobar view; the else branch below covers every
        // other identifier and the single-cart setup.
        if (AeroBarManager.isMultiCartEnabled() && identifier == SavedCartIdentifier.O2_CART) {
            val resId = aeroBarData.resID?.toInt()
            // When resID is null nothing is shown or removed here, but onCartEmptied below still
            // runs.
            if (resId != null) {
                val callback = ClearCartCallback(aeroBarData, identifier)
                (AeroBarHelper.activeAeroBar as? AeroBarViewContract)?.showItem(
                    resId = resId,
                    callback = callback
                )
            }
        } else {
            removeSavedCartFromCache(identifier)
            AeroBarManager.removeData(aeroBarData)
        }
        provider.onCartEmptied()
    }

    class ClearCartCallback(val aeroBarData: AeroBarData, val identifier: SavedCartIdentifier) : AeroBarStateCallback {
        override fun onDismissed() {
            // Do Nothing.
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Runs on every visibility change, shown or hidden, and a null resID is passed as -1.
            removeSavedCartFromCacheAndAeroBarForResID(aeroBarData.resID?.toInt() ?: -1, identifier)
            if (visible) {
                // All saved O2 carts are cleared as well, but only when the aerobar has just
                // become visible.
                removeAllSavedCarts(SavedCartIdentifier.O2_CART)
            }
        }
    }
}
