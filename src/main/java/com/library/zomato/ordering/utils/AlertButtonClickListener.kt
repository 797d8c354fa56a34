/*
 * Routes the primary, secondary and tertiary buttons of an alert dialog to one click callback.
 * Each handler goes ahead only when the activity behind the context is not destroyed and the
 * dialog exists and is still showing. It then passes on the button data, dismisses the dialog and
 * reports a "page_dismiss" event for the alert data. A null dialog, or one already dismissed,
 * drops the click with no callback and no event.
 */
package com.library.zomato.ordering.utils

import android.app.AlertDialog
import android.content.Context
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.atomiclib.utils.isActivityDestroyed
import com.zomato.ui.atomiclib.utils.recyclerview.ButtonActionListener

class AlertButtonClickListener(
    @JvmField val context: Context,
    @JvmField val dialog: AlertDialog?,
    @JvmField val onButtonClick: (ButtonData) -> Unit,
    @JvmField val alertData: AlertData
) : ButtonActionListener {

    override fun onPrimaryAction(data: ButtonData) {
        if (!isActivityDestroyed(context.getActivity())) {
            dialog?.let { localDialog ->
                if (localDialog.isShowing) {
                    // The callback runs before dismiss, so it still sees the dialog showing; once
                    // dismissed, isShowing is false and a second tap is ignored.
                    onButtonClick.invoke(data)
                    localDialog.dismiss()
                    // Tracking is skipped quietly when the logger or its tracking provider is
                    // null.
                    ResourceHelper.logger?.getTrackingProvider()?.let {
                        it.trackEvent(
                            alertData,
                            "page_dismiss"
                        )
                    }
                }
            }
        }
    }

    override fun onSecondaryAction(data: ButtonData) {
        if (!isActivityDestroyed(context.getActivity())) {
            dialog?.let { localDialog ->
                if (localDialog.isShowing) {
                    onButtonClick.invoke(data)
                    localDialog.dismiss()
                    ResourceHelper.logger?.getTrackingProvider()?.let {
                        it.trackEvent(
                            alertData,
                            "page_dismiss"
                        )
                    }
                }
            }
        }
    }

    override fun onTertiaryAction(data: ButtonData?) {
        // A tertiary button may come without data; then there is nothing to hand on.
        data ?: return
        if (!isActivityDestroyed(context.getActivity())) {
            dialog?.let { localDialog ->
                if (localDialog.isShowing) {
                    onButtonClick.invoke(data)
                    localDialog.dismiss()
                    ResourceHelper.logger?.getTrackingProvider()?.let {
                        it.trackEvent(
                            alertData,
                            "page_dismiss"
                        )
                    }
                }
            }
        }
    }
}
