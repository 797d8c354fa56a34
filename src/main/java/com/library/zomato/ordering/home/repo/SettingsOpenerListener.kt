/*
 * Handles a dialog's positive button by dismissing the dialog and opening the app details settings
 * screen for the downloads provider package. When that screen cannot be opened, it falls back to
 * the all-apps settings list.
 */
package com.library.zomato.ordering.home.repo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class SettingsOpenerListener(private val activity: FragmentActivity) : CustomDialog.DialogActionListener {
    override fun onPositiveClick(dialog: CustomDialog) {
        dialog?.dismiss()
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:com.android.providers.downloads")
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The first failure is logged before the fallback, and a second
            // ActivityNotFoundException is also only logged.
            CrashReporter.logException(e)
            // Falls back to the general application list.
            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS
            try {
                activity.startActivity(intent)
            } catch (ae: ActivityNotFoundException) {
                CrashReporter.logException(ae)
            }
        }
    }

    /**
     * The negative button takes no action here.
     */
    override fun onNegativeClick(dialog: CustomDialog) {
    }
}
