/*
 * Shows a spotlight tour over a view in the profile editing screen and asks the server to hide the
 * tour once the user finishes it. One TourManager and one Window are held in this object across
 * calls. showTour creates the manager only when none exists and attaches a finish listener that
 * removes the overlay, sends the hide request and clears the manager. A lifecycle hook also clears
 * both fields when the owning activity is destroyed.
 */
package com.application.zomato.user.tours

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import com.application.zomato.R
import com.application.zomato.data.UserProfileTour
import com.application.zomato.user.EditProfileActivity
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.ui.android.tour.TourManager
import com.zomato.ui.android.tour.models.SpotlightConfig

object ProfileTourHelper {

    /**
     * Kept across calls so repeated showTour calls reuse one manager until the finish listener
     * or the destruction of its activity clears it.
     */
    private var tourManager: TourManager? = null
    /**
     * Holds the window most recently passed to showTour. It is cleared on destroy only if it
     * belongs to the destroyed activity.
     */
    private var window: Window? = null

    fun showTour(activity: EditProfileActivity?, view: View, window: Window?, tourData: UserProfileTour) {
        if (tourManager == null) {
            tourManager = TourManager().apply {
                // With a null activity, the config and the destroy hook are both skipped, so the
                // manager stays until the tour finishes.
                activity?.let { updateConfig(it, SpotlightConfig(false)) }

                // Once the tour is done, tell the server to stop showing it and drop the manager
                setFinishListener {
                    tourManager?.removeViewFromActivity()
                    ZomatoNetworkHelper.createService(
                        UserTourApi::class.java
                    )
                        .hideTour()
                        .enqueue(HideTourCallback())
                    tourManager = null
                }
            }
            activity?.let { releaseOnDestroy(it, tourManager) }
        }
        this.window = window

        // Both texts must be non-empty, or nothing is enqueued or started. The manager and window
        // are still stored.
        if (!TextUtils.isEmpty(tourData.title) && !TextUtils.isEmpty(tourData.subtitle)) {
            tourManager?.window = this.window

            tourManager?.let { TourManager.enqueue(it, view, tourData.title!!, tourData.subtitle!!) }

            tourManager?.apply {
                doneStringRes = R.string.ok
            }

            tourManager?.apply {
                start()
            }
        }
    }

    private fun releaseOnDestroy(activity: Activity, manager: TourManager?) {
        val app = activity.application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(destroyed: Activity) {
                // The callback is registered app-wide, so destruction of any other activity is
                // ignored.
                if (destroyed !== activity) return
                app.unregisterActivityLifecycleCallbacks(this)
                // Identity checks stop an old activity's destruction from clearing a newer manager
                // or window set by a later showTour.
                if (tourManager === manager) tourManager = null
                if (window === activity.window) window = null
            }
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        })
    }
}
