/*
 * Wraps an AlertDialog so that tapping any of its three buttons closes the dialog, records a tap
 * event for that button's data, then hands the button's click action to an optional resolver.
 */
package com.library.zomato.ordering.utils

import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.recyclerview.ButtonActionListener
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl

class DialogButtonListener(
    val dialog: AlertDialog,
    val actionResolver: AlertPopupUtils.ActionResolver?
) : ButtonActionListener {
    /**
     * Each handler runs the same three steps in this order, so the dialog is already dismissed
     * when the action is resolved; with a null resolver the tap is only tracked.
     */
    override fun onPrimaryAction(data: ButtonData) {
        dialog.dismiss()
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
        actionResolver?.resolveAction(data?.clickAction)
    }

    override fun onSecondaryAction(data: ButtonData) {
        dialog.dismiss()
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
        actionResolver?.resolveAction(data?.clickAction)
    }

    /**
     * Unlike the other two handlers, data may be null here, and then the resolver receives a null
     * click action.
     */
    override fun onTertiaryAction(data: ButtonData?) {
        dialog.dismiss()
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
        actionResolver?.resolveAction(data?.clickAction)
    }
}
