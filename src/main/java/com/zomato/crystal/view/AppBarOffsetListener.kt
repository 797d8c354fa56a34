/*
 * Turns the app bar's scroll offset into a collapse fraction from 0 to 1. It blends the sticky
 * header overlay from the fragment's transparent colour to its white colour by that fraction. It
 * also switches the fragment between collapsed and expanded states. The state lives in the
 * fragment's appBarState, so the title fade and the status bar change run only on a transition,
 * not on every offset callback.
 */
package com.zomato.crystal.view

import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import kotlin.math.abs

class AppBarOffsetListener(
    val fragment: CrystalSupportPageFragment
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, vertical: Int) {
        // Nothing to update while the list is present but empty
        if (fragment.adapter?.itemCount == 0) return
        val activity = fragment.activity
        // Stops before touching any views once the host activity is missing, finishing or
        // destroyed.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        // A bar that cannot scroll counts as fully collapsed
        val totalScrollRange = appBarLayout.totalScrollRange
        val fraction = if (totalScrollRange == 0) {
            1f
        } else {
            // The offset runs from 0 down to minus totalScrollRange, so abs gives the collapsed
            // distance; for example, -150 with a range of 300 gives 0.5, and -300 gives 1.
            abs(vertical.toFloat()) / totalScrollRange
        }

        val view = fragment.stickyHeaderContainerOverlay
        if (view != null) {
            // The evaluator's result is cast to Int, so it must yield a colour int for these two
            // colour arguments.
            view.setBackgroundColor(
                fragment.rgbEvaluator.evaluate(
                    fraction, fragment.transparentColor, fragment.whiteColor
                ) as Int
            )
        }

        // Only an exact fraction of 1 counts as collapsed; any partial scroll, such as 0.99, takes
        // the expanded branch.
        if (fraction == 1f) {
            // Repeated offsets at full collapse find the state already COLLAPSED and do nothing,
            // so the fade and status bar change fire once per transition.
            if (fragment.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                fragment.appBarState = AppBarStateChangeListener.State.COLLAPSED
                val headerTitle = fragment.headerTitle
                if (headerTitle != null) {
                    // The title fades in over 300 ms on collapse but fades out in only 50 ms on
                    // expand.
                    ViewAnimations.FACTORY.fadeIn(headerTitle, 300L).start()
                }
                fragment.updateStatusBarStyle(fragment.darkStatusBar)
            }
        } else {
            if (fragment.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                fragment.appBarState = AppBarStateChangeListener.State.EXPANDED
                val headerTitle = fragment.headerTitle
                if (headerTitle != null) {
                    ViewAnimations.FACTORY.fadeOut(headerTitle, 50L).start()
                }
                fragment.updateStatusBarStyle(fragment.lightStatusBar)
            }
        }
    }
}
