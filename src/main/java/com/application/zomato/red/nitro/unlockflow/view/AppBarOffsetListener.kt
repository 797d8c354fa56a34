/*
 * Reacts to app bar scroll offsets for the screen chosen by mode. Mode 0 makes the gold unlock
 * view model notify a property change, and any value other than 0 or 1 fades a gift card page's
 * toolbar and status bar. The target is cast to the type its mode expects, so a mismatched pair
 * throws ClassCastException on the first offset change.
 */
package com.application.zomato.red.nitro.unlockflow.view

import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlin.math.abs

class AppBarOffsetListener(val target: Any, val mode: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when(mode) {
            0 -> {
                ((target as GoldUnlockActivity).viewModel as UnlockFlowViewModel).notifyPropertyChanged(441)
            }
            1 -> {
                with(target as FullScreenVideoPlayer0Fragment) {
                }
            }
            else -> {
                with(target as GiftCardLandingPageFragment) {
                    // Nothing to animate for an empty list or a closing activity
                    if (adapter != null && adapter?.itemCount == 0) {
                        return
                    }

                    if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
                        return
                    }

                    // Despite its name, this holds the total scroll range. A zero range counts as
                    // fully collapsed (percent 1), which avoids dividing by zero. For example, a
                    // range of 400 with an offset of -100 gives a percent of 0.25.
                    val currentVerticalOffset = appBarLayout.totalScrollRange
                    val percent: Float =
                            if (currentVerticalOffset == 0) 1f else abs(verticalOffset.toFloat()) / currentVerticalOffset

                    val animated = rgbEvaluator.evaluate(percent, transparentColor, whiteColor) as Int
                    toolbar?.setBackgroundColor(animated)
                    ViewUtils.setStatusBarColor2(activity, animated)

                    // The theme changes only when the state flips, so repeated offsets at the same
                    // end don't reapply it. The light theme needs the offset to equal the full
                    // range exactly.
                    if (percent == 1.0f) {
                        if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                            appBarState = AppBarStateChangeListener.State.COLLAPSED
                            applyLightTheme()
                        }
                    } else {
                        if (appBarState != AppBarStateChangeListener.State.EXPANDED) {
                            appBarState = AppBarStateChangeListener.State.EXPANDED
                            applyDarkTheme()
                        }
                    }
                }
            }
        }
    }

}
