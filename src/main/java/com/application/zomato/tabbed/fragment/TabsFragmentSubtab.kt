package com.application.zomato.tabbed.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R

/**
 * Adds [view] to the coordinator layout inside a new bottom-aligned frame container.
 * Body of the coroutine launched by [TabsFragment.bindView].
 */
fun TabsFragment.addSubtabFrame(view: View) {
    // Without an attached coordinator layout the view is dropped and subtabFrameContainer stays
    // unchanged.
    val coordinatorLayout = tabCoordinatorLayout ?: return

    val container = FrameLayout(coordinatorLayout.context)
    // Before the coordinator is laid out its height is 0, so the size_200 dimension is used as the
    // container height instead.
    val height = coordinatorLayout.height.takeIf { it != 0 }
        ?: coordinatorLayout.context.resources.getDimensionPixelOffset(
            R.dimen.size_200
        )

    container.layoutParams = CoordinatorLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, height
    ).apply {
        gravity = Gravity.BOTTOM
    }

    // Only a fragment attached to a live activity gets the bottom-bar offset and bottom-gravity
    // params for the view; otherwise the view keeps its own layout params.
    if (isAdded) {
        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Defer translation until after layout so the bottom bar's height is available
            activity.findViewById<View>(R.id.bottom_navigation_bar)?.also { bottomBar ->
                bottomBar.post {
                    container.translationY = -bottomBar.height.toFloat()
                }
            }

            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
            view.layoutParams = layoutParams
        }
    }

    coordinatorLayout.addView(container)
    subtabFrameContainer = container
    container.addView(view)
}
