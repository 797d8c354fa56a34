// The else branch of OffsetChangedListener (SearchV14Fragment), which nothing in the source constructs: it
// needs the search view model's headerDataLD and the header icons' shouldChangeColorOnScroll, which the
// source does not hold, so it stays outside the build. onOffsetChanged does not call this function; the
// branch's lines stand here as they stood in its when.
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

/**
 * Drives the search header's look from the app bar's collapse. The vertical offset becomes a
 * scroll fraction from 0 to 1, stored with the offset and range on the SearchV14Fragment. The
 * fragment's argbEvaluator uses that fraction to blend the background, status bar and action
 * colours. Past halfway the icon tint changes and the title shows, and near full collapse the
 * third action appears. lastFraction, saved at the end, gives the next call its scroll direction,
 * and lastNotifiedFraction limits how often updateHeaderState runs.
 */
internal fun OffsetChangedListener.unheldOnOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (type) {
            else -> {
                // Any other fragment type throws ClassCastException here.
                val searchFragment = fragment as SearchV14Fragment
                // With no rows nothing is stored, so offset, range and lastFraction keep their
                // previous values.
                if (searchFragment.adapter.itemCount == 0) {
                    return
                }
                val totalScrollRange = appBarLayout.totalScrollRange
                searchFragment.totalScrollRange = totalScrollRange
                searchFragment.verticalOffset = verticalOffset
                val currentBar = Math.abs(verticalOffset.toFloat())
                // A zero range counts as fully collapsed; e.g. offset -150 over range 300 gives
                // 0.5.
                val currentScrollFraction = if (totalScrollRange == 0) 1f else currentBar / totalScrollRange
                // A null lastFraction counts as 0, and an unchanged fraction counts as scrolled
                // up.
                val scrolledUp = currentScrollFraction >= (searchFragment.lastFraction ?: 0f)
                // Pushes only moves larger than fractionDeltaThreshold from the last pushed value,
                // and only strictly inside 0..1. E.g. with threshold 0.1 and last 0.2, a fraction
                // of 0.25 is skipped and 0.35 is pushed.
                if (Math.abs(currentScrollFraction - (searchFragment.lastNotifiedFraction ?: 0f)) > searchFragment.fractionDeltaThreshold &&
                    currentScrollFraction > 0f &&
                    currentScrollFraction < 1f
                ) {
                    searchFragment.lastNotifiedFraction = currentScrollFraction
                    // Passes true when the fraction fell since the previous call.
                    searchFragment.updateHeaderState(!scrolledUp)
                }

                // A null view counts as not visible; if no action shows, colours keep their last
                // blend.
                val isActionVisible = listOf(
                    searchFragment.firstActionView,
                    searchFragment.secondActionView,
                    searchFragment.thirdActionView
                ).any { it?.visibility == View.VISIBLE }

                if (isActionVisible) {
                    // At fraction 0.5 each colour channel sits halfway between start and end.
                    searchFragment.backgroundView?.setBackgroundColor(
                        searchFragment.argbEvaluator.evaluate(
                            currentScrollFraction,
                            searchFragment.bgStartColor,
                            searchFragment.bgEndColor
                        ) as Int
                    )
                    searchFragment.applyStatusBarColor(
                        searchFragment.argbEvaluator.evaluate(
                            currentScrollFraction,
                            searchFragment.startColor,
                            searchFragment.endColor
                        ) as Int
                    )
                    searchFragment.locationSnippet?.run {
                        val firstRightIcon = CommonExtensions.getOrNull(
                            0,
                            searchFragment.viewModel.headerDataLD.value?.rightIcons,
                        )
                        // A missing icon or null flag still recolours; only an explicit false
                        // skips it.
                        if (firstRightIcon?.shouldChangeColorOnScroll != false) {
                            setFirstActionColor(
                                searchFragment.argbEvaluator.evaluate(
                                    currentScrollFraction,
                                    searchFragment.firstActionStartColor,
                                    searchFragment.endColor,
                                ) as Int,
                            )
                        }
                        // The same rule as the first icon: only an explicit false leaves the back
                        // action's colour unchanged.
                        if (searchFragment.viewModel.headerDataLD.value?.backButtonConfig?.shouldChangeColorOnScroll != false) {
                            setLeftActionColor(
                                searchFragment.argbEvaluator.evaluate(
                                    currentScrollFraction,
                                    searchFragment.leftActionStartColor,
                                    searchFragment.endColor,
                                ) as Int,
                            )
                        }
                        // action1 and leftActionIconFontView belong to locationSnippet, the run
                        // receiver.
                        setRoundedBackground(
                            action1,
                            null,
                            searchFragment.argbEvaluator.evaluate(
                                currentScrollFraction,
                                searchFragment.action1StartColor,
                                searchFragment.iconEndColor,
                            ) as Int,
                        )
                        setRoundedBackground(
                            leftActionIconFontView,
                            null,
                            searchFragment.argbEvaluator.evaluate(
                                currentScrollFraction,
                                searchFragment.leftIconStartColor,
                                searchFragment.iconEndColor,
                            ) as Int,
                        )
                    }
                }

                // Strictly above 0.5 uses expandedTint, 0.5 and below collapsedTint, whether or
                // not actions are visible.
                searchFragment.setIconTint(if (currentScrollFraction > 0.5f) searchFragment.expandedTint else searchFragment.collapsedTint)
                if (searchFragment.showTitle) {
                    val isExpanded = currentScrollFraction > 0.5f
                    searchFragment.locationSnippet?.setTitleVisibility(isExpanded)
                }
                if (searchFragment.showThirdAction) {
                    // Visible from 0.95 on, hidden below.
                    searchFragment.locationSnippet?.setThirdActionVisibility(currentScrollFraction >= 0.95f)
                }
                // Saved last so the next call's direction check compares against this fraction.
                searchFragment.lastFraction = currentScrollFraction
            }
        }
}
