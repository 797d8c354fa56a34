/*
 * Receives the broadcast sent after the user picks a target in the share chooser. It reads the
 * chosen app's package name from the first intent extra and passes it to the pending share
 * callback.
 */
package com.library.zomato.ordering.watch

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

class VideoShareReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Package name of the component delivered in the first extra, or empty
        val clickedComponent = when {
            Build.VERSION.SDK_INT >= 22 -> {
                intent?.extras?.keySet()?.firstOrNull()?.let {
                    (intent?.extras?.get(it) as? ComponentName)?.packageName
                } ?: ""
            }
            else -> ""
        }
        WatchUtils.shareCallback.invoke(clickedComponent)
        // Clearing the callback keeps a later broadcast from running the previous share's action
        // again.
        WatchUtils.shareCallback = {}
    }
}
