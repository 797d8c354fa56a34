/*
 * Dismisses the alert dialog when the alert view holder reports an action, unless the activity is
 * gone.
 */
package payments.zomato.upibind.upiui.customAlertPopup

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.utils.isActivityDestroyed
import java.lang.ref.WeakReference

class DialogDismissHandler(
    private val activityRef: WeakReference<Activity>?,
    private val dialog: AlertDialog?) : CustomAlertViewHolder.Callback {
        override fun onAction() {
        val activity: Activity? = activityRef?.get()
        // Dismissal happens only when the activity is not reported destroyed and the dialog exists
        // and is showing.
        if (!isActivityDestroyed(activity)) {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
