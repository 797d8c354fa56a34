/*
 * Process-wide driver of the Play flexible in-app update. While an observed owner is resumed, this
 * object is the aerobar's hide listener, and hiding the aerobar then starts the flexible flow on
 * the activity in activityRef. Install-state updates, received through the listener registered at
 * init, show a one-time downloading snackbar and then a lasting prompt whose action completes the
 * install. fetchManualUpdateAvailability separately publishes through manualUpdateAvailable
 * whether an update exists. Callers must set activityRef for any flow or snackbar to appear.
 */
package com.zomato.ui.android.baseClasses

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.aerobar.AeroBarHideListener
import com.zomato.ui.android.aerobar.AeroBarManager
import java.lang.ref.WeakReference

object InAppUpdateHelperImpl : DefaultLifecycleObserver, InstallStateUpdatedListener, AeroBarHideListener {

    /**
     * Built from the application context when the object is first accessed, so ResourceHelper must
     * have a context by then.
     */
    @JvmField
    var appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(ResourceHelper.getContext().applicationContext)
    /**
     * Weak, so the singleton does not keep an activity alive; when empty or cleared, every UI step
     * here silently does nothing.
     */
    var activityRef: WeakReference<Activity>? = null
    /**
     * Set on the first PENDING update and not reset anywhere in this object, so the downloading
     * snackbar appears at most once unless other code resets it.
     */
    var downloadingNotified = false
    /**
     * Kept so onResume can show the downloaded prompt again on a later owner.
     */
    var downloaded = false
    /**
     * When false both snackbars are suppressed, but the update flow still starts.
     */
    var isCustomizationEnabled = true
    var manualUpdateAvailable: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Registered once for the object's lifetime; only the snackbar action unregisters it.
     */
    init {
        appUpdateManager.registerListener(this)
    }

    fun fetchManualUpdateAvailability() {
        val task = appUpdateManager.appUpdateInfo

        // Listens on the main thread because LiveData.setValue must run there. Only
        // UPDATE_AVAILABLE sets the value to true and logs an event; any other answer or a failure
        // leaves it unchanged.
        task.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD) { appUpdateInfo: AppUpdateInfo? ->
            if (appUpdateInfo?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                manualUpdateAvailable.setValue(true)

                val jumboEvent = CustomEventMetric.TrackingEvent().apply {
                    eventName = "inApp_manual_update_success"
                }
                JumboLogger.logEvent(jumboEvent.build())
            }
        }

        task.addOnFailureListener {
        }
    }

    /**
     * Clearing the global listener means an aerobar hidden while no observed owner is resumed does
     * not start an update.
     */
    override fun onPause(owner: LifecycleOwner) {
        AeroBarManager.aeroBarHideListener = null
    }

    override fun onHide() {
        startFlexibleUpdate()
    }

    fun startFlexibleUpdate() {
        val task = appUpdateManager.appUpdateInfo
        // Update info is fetched again on every call; the flow starts only if an update is
        // available, FLEXIBLE is allowed and the activity is still alive, and any exception from
        // starting it is swallowed.
        task.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD) { info: AppUpdateInfo? ->
            if (info != null && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        activityRef?.get()?.let { activity ->
                            // 17363 is the request code checked in BaseActivity.onActivityResult
                            appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 17363)
                        }
                    } catch (e: Exception) {}
                }
            }
        }
        task.addOnFailureListener {
        }
    }

    fun showDownloadedSnackbar() {
        // downloaded stays true when this returns early, so a later onResume can still show the prompt.
        if (!isCustomizationEnabled)
            return

        // The prompt stays until its action is tapped, which logs the event, asks Play to install
        // the downloaded update and stops listening for further install states.
        activityRef?.get()?.let { activity ->
            Snackbar.make(
                activity.findViewById(android.R.id.content),
                activity.getString(R.string.latest_app_downloaded),
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAction(activity.getString(R.string.refresh)) {
                    val builder = CustomEventMetric.Builder()
                    builder.eventName = "inAppUpdate_success_aerobar"
                    JumboLogger.log(builder.build())
                    appUpdateManager.completeUpdate()
                    appUpdateManager.unregisterListener(this@InAppUpdateHelperImpl)
                }
                // The action text is tinted by reaching into the snackbar view's first child.
                val color = ResourceHelper.getStyledColor(R.attr.themeColor400)
                ((view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                    color
                )
                show()
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        val installState = state
        when (installState.installStatus()) {
            InstallStatus.PENDING -> {
                // The flag is set even when no snackbar can be shown, so a missed message is not
                // retried on a later PENDING.
                if (!downloadingNotified) {
                    downloadingNotified = true
                    if (isCustomizationEnabled) {
                        activityRef?.get()?.let { activity ->
                            Snackbar.make(
                                activity.findViewById(android.R.id.content),
                                activity.getString(R.string.latest_app_downloading),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            InstallStatus.DOWNLOADED -> {
                // Set before showing, so a prompt that cannot appear now is shown on the next
                // onResume; nothing here clears it, so each resume shows it again.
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

    override fun onResume(owner: LifecycleOwner) {
        if (downloaded)
            showDownloadedSnackbar()

        // Paired with onPause, which clears this listener.
        AeroBarManager.aeroBarHideListener = this
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}
}
