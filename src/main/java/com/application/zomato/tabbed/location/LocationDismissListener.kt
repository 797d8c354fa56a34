/*
 * Reacts to a dialog dismissal in one of two modes chosen by type. A type of 0 casts target to
 * ConsumerLocationFragment and notifies its prompt listener. Any other value casts target to
 * AlertData and records a "page_dismiss" event. The cast throws if target does not match the type.
 */
package com.application.zomato.tabbed.location

import android.content.DialogInterface
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider

class LocationDismissListener(val target: Any, val type: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        when (type) {
             0 -> (target as ConsumerLocationFragment).promptListener?.onPromptDismissed()
            else -> {
                UIKitDataTrackerProviderImpl.trackEvent(target as AlertData, "page_dismiss")
             }
        }
    }

}
