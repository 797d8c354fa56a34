package com.zomato.ui.android.baseClasses

import android.app.Activity
import androidx.lifecycle.j
import androidx.lifecycle.s
import androidx.lifecycle.z
import com.application.zomato.R
import com.application.zomato.app.TaskFailureListener
import com.application.zomato.newRestaurant.viewholders.MerchantPostClickListener
import com.application.zomato.tabbed.home.HomeCallbackDispatcher
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.CommonUtils2
import com.zomato.commons.common.CoreKit
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.aerobar.AeroBarHideListener
import com.zomato.ui.android.aerobar.AeroBarManager
import java.lang.ref.WeakReference

/**
 * Single process-wide instance. It holds the Activity only through a weak reference, so it does
 * not keep a finished Activity alive.
 */
object InAppUpdateHelperImpl : j, com.google.android.play.core.install.a, AeroBarHideListener {

    var appUpdateManager = CommonUtils2.create(CoreKit.getInstance().applicationContext)
    var activityRef: WeakReference<Activity>? = null
    /**
     * Set on the first PENDING state and never reset here, so the downloading snackbar appears at
     * most once per process.
     */
    var downloadingNotified = false
    /**
     * Kept so w8 can show the downloaded prompt again on a later owner.
     */
    var downloaded = false
    var snackbarEnabled = true
    var manualUpdateAvailable: z<Boolean> = z(false)

    init {
        // Registers this object on the update manager when the object is first accessed.
        appUpdateManager.c(this)
    }

    fun fetchManualUpdateAvailability() {
        val task = appUpdateManager.a()

        task.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD) { appUpdateInfo: com.google.android.play.core.appupdate.a? ->
            if (appUpdateInfo?.a == UpdateAvailability.UPDATE_AVAILABLE) {
                manualUpdateAvailable.setValue(true)

                val jumboEvent = CustomEventMetric.TrackingEvent().apply {
                    eventName = "inApp_manual_update_success"
                }
                JumboLogger.logEvent(jumboEvent.build())
            }
        }

        task.addOnFailureListener(
            TaskFailureListener(25)
        )
    }

    override fun Y8(owner: s) {
        AeroBarManager.instance.aeroBarHideListener = null
    }

    override fun triggerInAppUpdate() {
        val task = appUpdateManager.a()
        task.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD) { info: com.google.android.play.core.appupdate.a? ->
            if (info != null && info.a == 2) {
                if (info.a(com.google.android.play.core.appupdate.c.c()) != null) {
                    try {
                        // The flow starts only if the Activity is still reachable. Otherwise the
                        // callback does nothing.
                        activityRef?.get()?.let { activity ->
                            // 17363 is the request code checked in BaseActivity.onActivityResult
                            appUpdateManager.d(info, activity, 17363)
                        }
                    } catch (e: Exception) {}
                }
            }
        }
        task.addOnFailureListener(HomeCallbackDispatcher(19))
    }

    fun showDownloadedSnackbar() {
        // downloaded stays true when this returns early, so a later w8 can still show the prompt.
        if (!snackbarEnabled)
            return

        // LENGTH_INDEFINITE keeps the prompt on screen until the user acts or it is dismissed.
        activityRef?.get()?.let { activity ->
            Snackbar.make(
                activity.findViewById(android.R.id.content),
                activity.getString(R.string.latest_app_downloaded),
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAction(
                    activity.getString(R.string.refresh),
                    MerchantPostClickListener(2)
                )
                // Tints the action text with the theme color. The cast assumes the first child is
                // a SnackbarContentLayout and throws otherwise.
                val color = ResourceHelper.getStyledColor(R.attr.themeColor400)
                (c_3.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                    color
                )
                k()
            }
        }
    }

    override fun ub(state: Any) {
        val installState = state as InstallState
        // Only PENDING and DOWNLOADED produce UI. Every other status is listed and ignored.
        when (installState.c()) {
            InstallStatus.PENDING -> {
                // PENDING can arrive repeatedly. The flag is set even when snackbars are disabled,
                // so that notice is skipped, not deferred.
                if (!downloadingNotified) {
                    downloadingNotified = true
                    if (snackbarEnabled) {
                        activityRef?.get()?.let { activity ->
                            Snackbar.make(
                                activity.findViewById(android.R.id.content),
                                activity.getString(R.string.latest_app_downloading),
                                Snackbar.LENGTH_SHORT
                            ).k()
                        }
                    }
                }
            }
            InstallStatus.DOWNLOADED -> {
                downloaded = true
                showDownloadedSnackbar()
            }
            InstallStatus.CANCELED,
            InstallStatus.DOWNLOADING,
            InstallStatus.FAILED,
            InstallStatus.INSTALLED,
            InstallStatus.INSTALLING,
            InstallStatus.REQUIRES_UI_INTENT,
            InstallStatus.UNKNOWN -> {}
        }
    }

    override fun w8(owner: s) {
        // Shows the prompt again on each call while an update is waiting, because the first
        // snackbar may have been on an Activity that is gone.
        if (downloaded)
            showDownloadedSnackbar()

        // Paired with Y8, which clears this listener.
        AeroBarManager.instance.aeroBarHideListener = this
    }

    override fun he(owner: s) {}

    override fun onDestroy(owner: s) {}

    override fun onStart(owner: s) {}

    override fun onStop(owner: s) {}
}
