/*
 * Closes a custom alert when one of its three buttons is acted on. Each action passes the button
 * data to the callback, dismisses the dialog, and logs a page_dismiss event for alertData through
 * the tracking provider if one is set.
 */
package com.zomato.ui.atomiclib.utils

import android.app.AlertDialog
import android.content.Context
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.recyclerview.ButtonActionListener

class AlertButtonListener(private val context: Context,private val dialog: AlertDialog?, private val callback: (ButtonData) -> Unit,private val alertData: AlertData) :
    ButtonActionListener {
    override fun onPrimaryAction(data: ButtonData) {
        val activity = context.getActivity()
        // Nothing runs once isActivityDestroyed reports the context's activity as destroyed.
        if(isActivityDestroyed(activity)){
            return
        }
        // After dismiss() the dialog no longer reports isShowing, so a repeated tap reaching here
        // does nothing and the callback runs at most once per showing.
        if (dialog != null && dialog.isShowing) {
            callback(data)
            dialog.dismiss()
            ResourceHelper.logger?.getTrackingProvider()?.also {
                it.trackEvent(alertData, "page_dismiss")
            }
        }
    }

    override fun onSecondaryAction(data: ButtonData) {
        val activity = context.getActivity()
        if(isActivityDestroyed(activity)){
            return
        }
        if (dialog != null && dialog.isShowing) {
            callback(data)
            dialog.dismiss()
            ResourceHelper.logger?.getTrackingProvider()?.also {
                it.trackEvent(alertData, "page_dismiss")
            }
        }
    }

    override fun onTertiaryAction(data: ButtonData?) {
        val activity = context.getActivity()
        if(isActivityDestroyed(activity)){
            return
        }
        if (dialog != null && dialog.isShowing) {
            // A null tertiary button skips the callback, but the dialog is still dismissed and the
            // event logged.
            data?.let(callback)
            dialog.dismiss()
            ResourceHelper.logger?.getTrackingProvider()?.also {
                it.trackEvent(alertData, "page_dismiss")
            }
        }
    }
}
