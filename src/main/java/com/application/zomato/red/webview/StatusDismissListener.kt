/*
 * Handles dismissal the same way the click listener handles a tap, but with its own tracking name:
 * for status "success" in any casing, it restarts HomeActivity in a cleared task and closes the
 * window. A null status never matches.
 */
package com.application.zomato.red.webview

import android.content.DialogInterface
import android.content.Intent
import com.application.zomato.tabbed.home.HomeActivity

internal class StatusDismissListener(private val status: String?, private val fragment: GoldWebViewFragment) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        if ("success".equals(status, ignoreCase = true)) {
            fragment.trackAction("red_cancel_membership_dialog_dismiss")
            fragment.startActivity(Intent(fragment.context, HomeActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            fragment.showCloseListener?.closeWindow()
        }
    }
}
