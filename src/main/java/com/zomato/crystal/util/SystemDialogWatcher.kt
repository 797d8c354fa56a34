/*
 * Turns ACTION_CLOSE_SYSTEM_DIALOGS broadcasts into listener callbacks. The inner receiver reads
 * the intent's reason extra and calls onHomeKeyPressed for the home key reason or
 * onRecentAppsPressed for the recent apps reason. receiver and listener both start null and must
 * be assigned before any callback can fire.
 */
package com.zomato.crystal.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import java.lang.ref.WeakReference

class SystemDialogWatcher(val mContextRef: WeakReference<Context>) {

    val intentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    var receiver : SystemDialogReceiver?= null
    var listener : SheetEventListener? = null

    inner class SystemDialogReceiver : BroadcastReceiver() {
        val SYSTEM_DIALOG_REASON_KEY = "reason"
        val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
        val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                // Being an inner class, the receiver reads the watcher's current listener at
                // delivery time. A missing reason, any other reason, or a null listener makes the
                // broadcast a no-op.
                reason?.let {
                    listener?.let { listener ->
                        when (reason) {
                            SYSTEM_DIALOG_REASON_HOME_KEY -> listener.onHomeKeyPressed()
                            SYSTEM_DIALOG_REASON_RECENT_APPS -> listener.onRecentAppsPressed()
                        }
                    }
                }
            }


        }

    }

}
