/*
 * Tracks how far an AppBarLayout has collapsed and updates the owning fragment, chosen by type: 0
 * casts it to LegendsCalendarFragment and 1 to PromoFragmentV2. Both turn the vertical offset into
 * a fraction of totalScrollRange, where 1 means fully collapsed. Type 0 blends the toolbar and
 * status bar color and keeps appBarState so the title animations fire once per transition, while
 * type 1 toggles a shadow.
 */
package com.application.zomato.legendsCalendar.view

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.utils.CurrentStatusBar

// type selects which fragment owns this listener
class OffsetChangedListener(val fragment: BaseFragment, val type: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (type) {
            0 -> {
                val legendsFragment = fragment as LegendsCalendarFragment
                // An empty list skips all updates, but a null adapter does not equal 0, so updates
                // still run.
                if (legendsFragment.adapter?.itemCount == 0) {
                    return
                }
                val activity = legendsFragment.activity
                if (activity == null || activity.isFinishing || activity.isDestroyed) return
                val totalScrollRange = appBarLayout.totalScrollRange
                val currentBar = Math.abs(verticalOffset.toFloat())
                // A zero scroll range counts as fully collapsed; otherwise a range of 400 and an
                // offset of -100 give 0.25.
                val currentScrollFraction = if (totalScrollRange == 0) 1f else currentBar / totalScrollRange
                // The color is evaluated between transparentColor at fraction 0 and blackColor at
                // fraction 1.
                val colorUpdate = legendsFragment.rgbEvaluator.evaluate(
                    currentScrollFraction,
                    legendsFragment.transparentColor,
                    legendsFragment.blackColor,
                ) as Int
                legendsFragment.toolbar?.setBackgroundColor(colorUpdate)
                ViewUtils.setStatusBarColor2(legendsFragment.activity, colorUpdate)
                // The appBarState check makes the fade-in run only on the first callback that
                // reaches full collapse, not on each later offset event.
                if (currentScrollFraction == 1f &&
                    legendsFragment.appBarState != AppBarStateChangeListener.State.COLLAPSED
                ) {
                    legendsFragment.appBarState = AppBarStateChangeListener.State.COLLAPSED
                    legendsFragment.pageTitle?.run {
                        ViewAnimations.fadeIn(this, (300).toLong()).start()
                    }
                    legendsFragment.setStatusBarStyle(CurrentStatusBar.DARK)
                } else if (currentScrollFraction != 1f &&
                    legendsFragment.appBarState != AppBarStateChangeListener.State.EXPANDED
                ) {
                    // Any fraction below 1 counts as expanded, so leaving full collapse by a
                    // single pixel fades the title out quickly.
                    legendsFragment.appBarState = AppBarStateChangeListener.State.EXPANDED
                    legendsFragment.pageTitle?.run {
                        ViewAnimations.fadeOut(this, (50).toLong()).start()
                    }
                    legendsFragment.setStatusBarStyle(CurrentStatusBar.DARK)
                }
            }
            1 -> {
                val promoFragment = fragment as PromoFragmentV2
                if (promoFragment.adapter.itemCount == 0) {
                    return
                }
                val totalScrollRange = appBarLayout.totalScrollRange
                val currentBar = Math.abs(verticalOffset.toFloat())
                val currentScrollFraction = if (totalScrollRange == 0) 1f else currentBar / totalScrollRange
                // The shadow shows only at full collapse, which includes a zero scroll range.
                if (currentScrollFraction == 1f) {
                    promoFragment.shadowView?.visibility = View.VISIBLE
                } else {
                    promoFragment.shadowView?.visibility = View.GONE
                }
            }
            // The else branch (SearchV14Fragment) stands in OffsetChangedListenerUnheldCases.kt (nothing builds this
            // listener for it).
        }
    }
}
