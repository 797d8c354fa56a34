/*
 * Responds to aero bar events on the home screen. Opening the bar tracks the left action and
 * follows its compound deeplink, view and body clicks follow the bar's own deeplink, and the cross
 * opens a dialog asking whether to discard the saved cart. Shown, loaded and rated events are
 * ignored.
 */
package com.application.zomato.tabbed.home

import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.aerobar.CollapseDismissListener
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.aerobar.AeroBarListener
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.aerobar.AeroBarTracker
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.zdatakit.utils.AppIntentUtils
import java.util.Locale

class AeroBarClickHandler : AeroBarListener {

    override fun onShown(data: AeroBarData, shown: Boolean) {}

    override fun onCrossClicked(data: AeroBarData) {
        val topActivity = AeroBarManager.getTopActivity()

        // The dialog is built on the topmost activity, so when that activity is gone a non-fatal
        // exception is logged and no dialog appears.
        if (AppIntentUtils.isActivityGone(topActivity)) {
            CrashReporter.logException(Throwable("Aerobar clicked when activity is destroyed"))
            return
        }

        // Discarding is handed to CartDiscardDialogListener, which clears the instant cart only on
        // the positive button. The dialog is made cancelable after it is shown.
        CustomDialog.CustomDialogBuilder(topActivity!!).apply {
            message = ResourceHelper.getString(
                com.application.zomato.R.string.aerobar_saved_cart_message
            )
            setPositiveText(com.application.zomato.R.string.dialog_button_discard)
            negativeText = ResourceHelper.getString(com.application.zomato.R.string.cancel).uppercase(Locale.getDefault())
            actionListener = CartDiscardDialogListener()
        }.show().setCancelable(true)
    }

    override fun onItemsLoaded(data: ArrayList<*>, position: Int, listener: CollapseDismissListener) {}

    override fun onOpened(data: AeroBarData) {
        AeroBarTracker.trackLeftActionClick(data)
        AeroBarHelper.handleDeeplinkAction(data.compoundDeeplink)
    }

    override fun onRated(data: AeroBarData, position: Int) {}

    override fun onViewClicked(data: AeroBarData) {
        AeroBarHelper.handleDeeplinkActionWithData(data, data.deeplink)
    }

    override fun onBodyClicked(data: AeroBarData) {
        AeroBarHelper.handleDeeplinkActionWithData(data, data.deeplink)
    }
}
