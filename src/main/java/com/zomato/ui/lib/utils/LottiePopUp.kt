/*
 * Holds the activity weakly and the popup in window. show builds a non-touchable PopupWindow over
 * the decor view, passes itself to a LottieDismissListener, starts the lottie from its url and
 * schedules dismiss for max_duration. dismiss can run more than once, since it clears window.
 * onDestroy runs only if a caller adds the instance to a lifecycle.
 */
package com.zomato.ui.lib.utils

import android.app.Activity
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import java.lang.ref.WeakReference

/**
 * Plays the lottie of a [TriggerAnimationActionData] in a popup over the activity and closes
 * itself when the animation ends, after max_duration, or when the activity is destroyed.
 */
class LottiePopUp(private val activityRef: WeakReference<AppCompatActivity>) : DefaultLifecycleObserver {

    var animationData: TriggerAnimationActionData? = null

    private var window: PopupWindow? = null

    fun show() {
        val activity = activityRef.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val url = animationData?.lottie?.url
        if (url.isNullOrEmpty()) return
        val lottieView = ZLottieAnimationView(activity)
        lottieView.addAnimatorListener(LottieDismissListener(this))
        val popup = PopupWindow(lottieView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false)
        popup.isTouchable = false
        window = popup
        val root = activity.window.decorView
        val x = animationData?.x
        val y = animationData?.y
        // Both coordinates are needed to place it; then it wraps its content at x, y in window
        // pixels, and otherwise it fills the screen, centred.
        if (x != null && y != null) {
            popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.showAtLocation(root, Gravity.NO_GRAVITY, x, y)
        } else {
            popup.showAtLocation(root, Gravity.CENTER, 0, 0)
        }
        if (animationData?.shouldPerformHapticFeedback == true) {
            root.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        lottieView.setAnimationFromUrl(url)
        lottieView.playAnimation()
        // maxDuration is in milliseconds for postDelayed; null, zero or negative sets no timer.
        animationData?.maxDuration?.takeIf { it > 0 }?.let { lottieView.postDelayed({ dismiss() }, it) }
    }

    fun dismiss() {
        val activity: Activity? = activityRef.get()
        // Skips the dismiss call when the popup is not showing or the activity is gone, but always
        // clears window, so repeat calls do nothing.
        window?.takeIf { it.isShowing && activity != null && !activity.isDestroyed }?.dismiss()
        window = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
        owner.lifecycle.removeObserver(this)
    }

    class Builder(activityRef: WeakReference<AppCompatActivity>) {
        val popUp = LottiePopUp(activityRef)

        fun show() = popUp.show()
    }
}
