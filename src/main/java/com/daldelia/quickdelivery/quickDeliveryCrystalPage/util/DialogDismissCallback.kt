/*
 * Item callback that dismisses a dialog on click, but only while the weakly held activity is still
 * reachable, not finishing and not destroyed, and only if the dialog is showing.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalItemViewHolder
import java.lang.ref.WeakReference

class DialogDismissCallback(
    val activityRef: WeakReference<Activity>,
    val dialog: AlertDialog
) : CrystalItemViewHolder.ItemCallback {
    override fun onClick() {
        // A cleared weak reference turns the click into a no-op.
        activityRef.get()?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }?.run {
            this@DialogDismissCallback.dialog.takeIf { it.isShowing }?.run {
                dismiss()
            }
        }
    }
}
