/*
 * Finishes an animation that moves the floating video, with a cancelled flag shared by its two
 * callbacks. On cancel while the activity is paused, it snaps the view to the given rectangle at
 * full scale, hides the full view and resumes video 2.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.RectF
import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class PipRectRestoreListener(val activity: HomeActivity, val rect: RectF): AnimatorListenerAdapter() {
    /**
     * Cancel sets this and end reads it, because the animator calls end after cancel; end resets
     * it so the listener can be reused.
     */
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
        if (activity.isPaused == true) {
            activity.binding.floatingVideoBinding.root.visibility = View.VISIBLE
            activity.binding.floatingVideoBinding.root.y = rect.top
            activity.binding.floatingVideoBinding.root.x = rect.left
            activity.binding.floatingVideoBinding.root.scaleY = 1f
            activity.binding.floatingVideoBinding.root.scaleX = 1f
            activity.binding.floatingVideoFullBinding.root.alpha = 0f
            activity.resumeVideoByIndex(2)
        }
        // With autoplay off, the mute toggle runs on cancel, or on end when the animation was not cancelled.
        if (!VideoPreferences.autoPlay) activity.miniVideoViewModel?.onMuteClicked()
        activity.currentAnimator = null

    }

    override fun onAnimationEnd(animation: Animator) {
        // After a cancel on a paused activity, cancel has already resumed index 2, so end skips
        // it; in every other case end does the resume.
        if (!cancelled || activity.isPaused != true) activity.resumeVideoByIndex(2)
        if (!cancelled && !VideoPreferences.autoPlay) activity.miniVideoViewModel?.onMuteClicked()
        cancelled = false
        activity.currentAnimator = null
    }
}
