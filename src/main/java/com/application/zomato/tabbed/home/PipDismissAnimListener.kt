/*
 * After the animation ends, either tears down both video players or resumes them, and hides the
 * given view in both cases. Dismissal logs a click on the overlay's dismiss button with expansion,
 * position and status only when both view models exist, then releases both players and clears the
 * activity's references.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class PipDismissAnimListener(
    val dismissPip: Boolean,
    val activity: HomeActivity,
    val status: HomeActivity.PIPDismissStatus,
    val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (dismissPip) {
            if (activity.miniVideoViewModel != null && activity.fullVideoViewModel != null) {
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.also {
                    it.trackClick(
                        activity.mediaOverlay?.dismissButton,
                        mapOf(
                            "var2" to activity.isPipExpanded.toString(),
                            "var3" to activity.currentVideoPositionSeconds.toString(),
                            "var4" to status.toString()
                        )
                    )
                }
            }
            // Players are released before their references are nulled; nulling them first would
            // leave nothing to release.
            activity.miniVideoViewModel?.releasePlayer()
            activity.fullVideoViewModel?.releasePlayer()
            activity.miniVideoViewModel = null
            activity.fullVideoViewModel = null
        } else {
            activity.miniVideoViewModel?.resumePlayback()
            activity.fullVideoViewModel?.resumePlayback()
        }
        view.visibility = View.GONE
    }

}
