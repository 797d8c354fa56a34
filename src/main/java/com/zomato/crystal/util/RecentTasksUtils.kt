/*
 * Manages how the app's tasks appear in the recents list and checks whether picture-in-picture is
 * allowed, using ActivityManager app tasks and AppOpsManager. excludeTasksFromRecents and
 * finishOtherTasks walk every app task and log any exception through ResourceHelper instead of
 * throwing. bringTaskToFront moves the first task whose base activity matches the given component
 * to the front. The enabled, pending and activityRef fields are shared state that none of these
 * functions read.
 */
package com.zomato.crystal.util

import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.view.CrystalActivityV2

import java.lang.ref.WeakReference

object RecentTasksUtils {

    var enabled = true
    fun excludeTasksFromRecents(context: Context) {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        try {
            // A null manager or task list turns the chain into a no-op, and takeIf skips an empty
            // list.
            manager?.appTasks?.takeIf { it.size > 0 }?.forEach { task ->
                task.setExcludeFromRecents(true)
            }
        }
        catch (e: Exception){
            ResourceHelper.logThrowable(e)
        }
    }

    /**
     * Finishes and removes every task whose base activity differs from targetedComponent, but only
     * on API levels up to R. On newer levels the loop visits the tasks and changes nothing. Tasks
     * with no base activity are always kept.
     */
    fun finishOtherTasks(context: Context, targetedComponent: ComponentName ) {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        try {
            manager?.appTasks?.takeIf { it.size > 0 }?.forEach { task ->
                val currentComponent = task.taskInfo.baseActivity
                currentComponent?.let {
                    if (it != targetedComponent) {
                        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.R)
                        task.finishAndRemoveTask()
                    }
                }
            }
        }
        catch (e: Exception){
            ResourceHelper.logThrowable(e)
        }
    }

    /**
     * True only when the API level is at least O, the device declares the picture-in-picture
     * feature, and the app-op mode for this uid and package is MODE_ALLOWED. A null AppOpsManager
     * compares null with MODE_ALLOWED and yields false.
     */
    fun isPictureInPictureSupported(context: Context): Boolean {
        val hasFeature = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> false
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) -> false
            else -> {
                // Getting the mode + checking for value
                val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
                try {
                    // Q and later use unsafeCheckOpNoThrow; older levels call the deprecated
                    // checkOpNoThrow with the same arguments.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        appOpsManager?.unsafeCheckOpNoThrow(
                            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                            android.os.Process.myUid(),
                            context.packageName
                        ) == AppOpsManager.MODE_ALLOWED
                    } else {
                        @Suppress("DEPRECATION")
                        appOpsManager?.checkOpNoThrow(
                            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                            android.os.Process.myUid(),
                            context.packageName
                        ) == AppOpsManager.MODE_ALLOWED
                    }
                }
                catch(e: Exception){
                    ResourceHelper.logThrowable(e)
                    false
                }
            }
        }
        return hasFeature
    }

    var pending: Boolean = false
    var activityRef: WeakReference<CrystalActivityV2>? = null
    /**
     * Nothing is caught here, so exceptions from the service lookup or the task calls reach the
     * caller.
     */
    fun bringTaskToFront(context: Context, targetedComponent: ComponentName): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.appTasks.forEach { task ->
            val baseActivity = task.taskInfo.baseActivity
            if (baseActivity != null && baseActivity == targetedComponent) {
                task.moveToFront()
                // Because forEach is inline, this return exits bringTaskToFront itself, so later
                // matching tasks are never visited.
                return true
            }
        }
        return false
    }
}
