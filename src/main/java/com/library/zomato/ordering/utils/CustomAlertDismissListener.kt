/*
 * When its dialog is dismissed, records a "page_dismiss" tracking event for the popup data and
 * then calls the optional callback's onAction.
 */
package com.library.zomato.ordering.utils

import android.content.DialogInterface
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl

class CustomAlertDismissListener(
    @JvmField val customAlertPopupData: CustomAlertPopupData,
    @JvmField val dismissCallback: OfferPopupHelper.PopupCallback?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        UIKitDataTrackerProviderImpl.trackEvent(
            customAlertPopupData,
            "page_dismiss"
        )
        // Runs after tracking, so the event is recorded even when no callback is set.
        dismissCallback?.onAction()
    }
}
