/*
 * When status is "success" in any casing, a tap tracks the event, starts HomeActivity in a freshly
 * cleared task, and closes the window through showCloseListener if one is set. For any other
 * status the tap does nothing.
 */
package com.application.zomato.red.webview

import android.content.Intent
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.data.interfaces.ActionListener

internal class StatusDialogClickListener(private val status: String, private val fragment: GoldWebViewFragment) : ActionListener {

    override fun onClick(view: View?) {
        if ("success".equals(status, ignoreCase = true)) {
            fragment.trackAction("red_cancel_membership_dialog_closed")
            fragment.startActivity(Intent(fragment.activity, HomeActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            fragment.showCloseListener?.closeWindow()
        }
    }
}
