/*
 * Shows a toast either as a floating ToastDialog or as a view slid into a given container,
 * depending on data.context. The container path keeps the toast as the container's last child,
 * replaces an earlier toast found there, animates it in and out with a top Slide, and removes it
 * after the ttl-based duration.
 */
package com.zomato.ui.atomiclib.snippets

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener.ActionListener

object ToastHelper {
    fun show(rootView: View, data: ToastType2ActionData, listener: ActionListener?) {
        // Context 0 shows the toast as a floating dialog, anything else adds it to the given container
        if (data.context == 0) {
            ToastDialog.showToastSafely(rootView.context, data, listener)
        } else {
            // On this path a root that is not a ViewGroup is silently ignored.
            val container = rootView as? ViewGroup ?: return
            val context = container.context
            val toastView = ToastDialog.createToastView(context, data, listener)

            // Only the last child is checked, and findViewById also searches that child itself, so
            // a previous toast appended last is replaced rather than stacked.
            if (container.childCount > 0) {
                val lastView = container.getChildAt(container.childCount - 1)
                if (lastView.findViewById<View>(R.id.toast_root) != null) {
                    container.removeViewAt(container.childCount - 1)
                }
            }

            TransitionManager.beginDelayedTransition(container, Slide(Gravity.TOP))

            container.addView(toastView)

            val ttl = data.ttl

            if (ttl != "indefinite") {
                val duration = ToastDialog.getDurationMillis(ttl)
                // The delayed removal targets this particular toastView, not whatever child is
                // last by then.
                container.postDelayed({
                    // Must come before removeView so the removal is captured and animated.
                    TransitionManager.beginDelayedTransition(container, Slide(Gravity.TOP))
                    container.removeView(toastView)
                }, duration)
            }
        }
    }
}
