/*
 * Receives the scheduled SYNC_AOD alarm broadcast and hands it to AODManager with the source
 * "alarm".
 */
package com.library.zomato.ordering.aod

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class AODAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        AODManager.onAlarmReceived(context, intent, "alarm")
    }
}
