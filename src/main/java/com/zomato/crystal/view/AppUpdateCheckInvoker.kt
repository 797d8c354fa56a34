/*
 * Starts an in-app update check when the current_pip_mode preference is false and the fragment has
 * a context. It creates an update manager, stores it on the fragment and registers the fragment as
 * its listener. It then requests update info, and AppUpdateInfoCallback receives the success
 * result on the main thread.
 */
package com.zomato.crystal.view

import com.google.android.play.core.appupdate.AppUpdateInfo as a
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.library.zomato.ordering.utils.CommonUtils2
import com.zomato.commons.helpers.SharedPrefs

internal class AppUpdateCheckInvoker(
    private val fragment: CrystalFragmentV2
) : (Boolean) -> Unit {
    override fun invoke(isDraggable: Boolean) {
        // The context check guards the requireContext call below, which throws when the fragment
        // is detached.
        if (!SharedPrefs.getBoolean("current_pip_mode", false) && fragment.context != null) {
            fragment.appUpdateManager = CommonUtils2.getAppUpdateManager(fragment.requireContext())
            // The fragment is registered before the info request so it can receive install state
            // updates from this manager.
            fragment.appUpdateManager?.registerListener(fragment)
            val appUpdateInfoTask = fragment.appUpdateManager?.appUpdateInfo
            if (appUpdateInfoTask != null) {
                val callback: (a) -> Unit = AppUpdateInfoCallback(fragment)
                // The callback runs on the main-thread executor, so it can touch the fragment and
                // start the update flow.
                appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener<a> { callback(it) })
                // A failed lookup shows no prompt (as InAppUpdateHelperImpl does).
                appUpdateInfoTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, OnFailureListener { })
            }
        }
    }
}
