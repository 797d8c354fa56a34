/*
 * When the dialog is dismissed, passes the weakly held context to an optional callback, then
 * records a page_dismiss tracking event for the popup data.
 */
package payments.zomato.upibind.upiui.customAlertPopup

import android.content.DialogInterface
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import java.lang.ref.WeakReference

class PopupDismissListener(
    private val callback: ((Any?) -> Unit)?,
    private val contextRef: WeakReference<*>,
    private val popupData: UpiCustomAlertPopupData
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        // The reference may already be cleared, so the callback can receive null.
        callback?.invoke(contextRef.get())
        ResourceHelper.logger?.getTrackingProvider()?.let { trackingProvider ->
            trackingProvider.trackEvent(popupData, "page_dismiss")
        }
    }
}
