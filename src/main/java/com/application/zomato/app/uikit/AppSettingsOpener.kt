package com.application.zomato.app.uikit

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class AppSettingsOpener(private val activity: Activity) : CustomDialog.DialogActionListener {
    override fun onPositiveClick(dialog: CustomDialog) {
        dialog?.dismiss()
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Targets the settings page of the downloads provider package.
            intent.data = Uri.parse("package:com.android.providers.downloads")
            activity.startActivity(intent)
        } catch (ae: ActivityNotFoundException) {
            // The fallback opens the general application list; if that also cannot be
            // resolved, the exception is logged.
            CrashReporter.logException(ae)
            // Retry without pointing at the downloads provider package
            val i = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
            try {
                activity.startActivity(i)
            } catch (e: ActivityNotFoundException) {
                CrashReporter.logException(e)
            }
        }
    }

    /**
     * Negative click does nothing, not even dismissing the dialog.
     */
    override fun onNegativeClick(dialog: CustomDialog) {
    }
}
