/*
 * Handles the clear-cart dialog buttons when the caller has an item list rather than aerobar data.
 * Both buttons dismiss the dialog and log an aerobar_clear_cart tap: "0" means cancel, "1" means
 * confirm, and the item list's string form is the label.
 */
package com.application.zomato.app.orderkit

import com.zomato.ui.android.aerobar.AeroBarStateCallback
import com.zomato.ui.android.aerobar.AeroBarTracker
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class ClearCartListener(
    private val itemNames: ArrayList<*>,
    private val callback: AeroBarStateCallback?,
) : CustomDialog.DialogActionListener {
    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
        AeroBarTracker.trackButtonTap(
            "aerobar_clear_cart",
            "0",
            itemNames.toString(),
            null,
        )
    }

    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
        AeroBarTracker.trackButtonTap(
            "aerobar_clear_cart",
            "1",
            itemNames.toString(),
            null,
        )
        // Only confirm reaches the callback, through onDismissed; with a null callback, confirm
        // only tracks the tap.
        callback?.onDismissed()
    }
}
