/*
 * Builds and shows a custom alert dialog for an activity, then optionally closes it after a delay.
 * showAlertPopup inflates the popup layout and lets AlertViewHolder bind the AlertData into it,
 * with a DialogButtonListener that holds both the dialog and the ActionResolver. It then sizes the
 * window, shows the dialog, attaches a dismiss listener and reports an impression through
 * OrderingUiKit.tracker. When the data has a positive auto-dismiss time, a main-thread Handler
 * posts a task that clears OfferPopupHelper.popupShowing and dismisses the dialog if its activity
 * is still alive.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import android.graphics.drawable.ColorDrawable
import com.application.zomato.tabbed.location.LocationDismissListener
import com.library.zomato.ordering.uikit.OrderingUiKit
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.recyclerview.AlertViewHolder
import com.zomato.zdatakit.utils.ActivityUtils
import java.lang.ref.WeakReference

object AlertPopupUtils {
    @JvmStatic
    fun showAlertPopup(activity: FragmentActivity?, alertData: AlertData, actionResolver: ActionResolver?) {
        // Nothing is built, shown or tracked when ActivityUtils judges the activity invalid.
        if (!ActivityUtils.isActivityInvalid(activity)) {
            // The delayed dismiss task reaches the activity only through this weak reference, so
            // it checks that the activity is still reachable before touching the dialog.
            val weakActivity = WeakReference<Activity>(activity)
            val currentActivity = weakActivity.get()
            if (currentActivity != null) {
                val layoutInflater = LayoutInflater.from(currentActivity)
                val view = layoutInflater.inflate(
                    R.layout.layout_custom_popup_dialog,
                    null,
                    false
                )
                val alertDialog = AlertDialog.Builder(currentActivity, R.style.dialog_transparent_regular).apply {
                    setView(view)
                }.create()
                alertDialog.window?.run {
                    // A colour value of 0 is fully transparent, so only the inflated layout's own
                    // background shows around the content.
                    setBackgroundDrawable(ColorDrawable(0))
                }
                AlertViewHolder(view, DialogButtonListener(alertDialog, actionResolver)).bindAlert(alertData)
                val layoutParams = WindowManager.LayoutParams()
                // Copying the current window attributes first keeps everything else the dialog set
                // and replaces only the width; a 1080 px wide screen gives 864 px.
                layoutParams.copyFrom(alertDialog.window?.attributes)
                layoutParams.width = (ViewUtils.getScreenWidth() * 0.8).toInt()
                alertDialog.window?.attributes = layoutParams
                alertDialog.show()
                alertDialog.setOnDismissListener(LocationDismissListener(alertData, 1))
                OrderingUiKit.tracker.trackEvent(
                    alertData,
                    "impression"
                )
                // A missing autoDismissData or a time of 0 or less leaves the dialog open until it
                // is closed some other way; a time of 5 posts the task after 5000 ms.
                if ((alertData.autoDismissData?.timeInSeconds ?: 0) > 0) {
                    val handler = Handler(Looper.getMainLooper())
                    // Dismisses the dialog through the weakly held activity once the delay elapses.
                    val dismissTask = Runnable {
                        // The flag is cleared even when the activity is gone and no dismiss
                        // happens.
                        OfferPopupHelper.popupShowing = false
                        weakActivity.get()?.let {
                            if (!it.isFinishing && !it.isDestroyed && alertDialog.isShowing) alertDialog.dismiss()
                        }
                    }
                    handler.postDelayed(
                        dismissTask,
                        (alertData.autoDismissData?.timeInSeconds ?: 0) * 1000L
                    )
                }
            }
        }
    }

    /**
     * Callback handed to DialogButtonListener; implementations must accept a null ActionItemData.
     */
    interface ActionResolver {
        fun resolveAction(actionItemData: ActionItemData?)
    }
}
