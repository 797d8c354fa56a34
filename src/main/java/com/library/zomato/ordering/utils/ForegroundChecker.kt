/*
 * Finds the running-process entry with this process's pid and returns true only when its process
 * name equals the package name.
 */
package com.library.zomato.ordering.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.core.content.ContextCompat

object ForegroundChecker {
    @JvmStatic
    fun isAppInForeground(context: Context): Boolean {
        return try {
            val activityManager = ContextCompat.getSystemService(context, android.app.ActivityManager::class.java)

            activityManager?.runningAppProcesses.orEmpty()
                .firstOrNull { it.pid == Process.myPid() }
                ?.let { it.processName == context.packageName }
                ?: false
        } catch (e: Exception) {
            // A missing service, no matching entry or any exception all give false.
            false
        }
    }
}
