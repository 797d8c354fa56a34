/*
 * Schedules a one-shot wakeup alarm that broadcasts SYNC_AOD to AODAlarmReceiver after a delay
 * given in milliseconds. The delay is measured on the elapsed-realtime clock, so wall-clock
 * changes do not shift it.
 */
package com.library.zomato.ordering.aod

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock

internal object AodAlarmScheduler {
    fun scheduleAlarm(context: Context, delay: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val triggerAt = SystemClock.elapsedRealtime() + delay

        val i = Intent(context, AODAlarmReceiver::class.java).apply {
            action = "SYNC_AOD"
        }
        var flag = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_IMMUTABLE
        }

        // Uses the same request code and intent as stopAod, so setting again replaces any pending
        // alarm and stopAod can cancel it.
        val pi = PendingIntent.getBroadcast(context, 1211, i, flag)

        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pi);
    }
}
