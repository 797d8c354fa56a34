/*
 * Drives collapsing-header effects on six screens from one AppBarLayout offset callback: kind
 * picks a branch, and that branch casts target to its screen type, so the two must agree or the
 * cast throws ClassCastException. Most branches turn the offset into a collapse fraction (absolute
 * offset over totalScrollRange, forced to 1 when the range is 0) and use it to blend colors,
 * switch visibility and pick status bar styling. Several branches keep an expanded/collapsed flag
 * on the screen itself and run their one-time work only when that flag flips, so repeated
 * callbacks at one end redo nothing.
 */
package com.application.zomato.newRestaurant.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.application.zomato.zomatoPayV2.statusPage.ZPayDiningStatusFragment
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.views.BaseEDVFragment
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.utils.CurrentStatusBar
import kotlin.math.abs

/**
 * target holds the screen whose views are changed and kind selects its branch; 0 to 5 map to the
 * commented screens and any other value is handled as the POC screen.
 */
class ScrollOffsetListener(
    val target: Any,
    val kind: Int
) : AppBarLayout.OnOffsetChangedListener {
    /**
     * verticalOffset is 0 with the bar fully expanded and falls to -totalScrollRange when fully
     * collapsed, so each branch uses its absolute value or adds it to the range.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (kind) {
            0 -> { // Res Menu Cart Activity
                val activity = target as ResMenuCartActivity
                // Callbacks can still arrive while the activity is being torn down; returning here
                // keeps its views and video untouched.
                if (activity.isFinishing || activity.isDestroyed) return
                val progressPercentage: Float
                val progressAnimationJumpPoint = 0.5

                // Calculate scroll progress manually
                val totalScrollRange = appBarLayout.totalScrollRange
                // Example: range 400 and offset -100 give 0.25; a zero range is treated as fully
                // collapsed so the division never runs.
                val progress = if (totalScrollRange == 0) 1f else abs(verticalOffset.toFloat()) / totalScrollRange

                val percentage = progress.toDouble()

                // The fade waits for the first half of the scroll: progress below 0.5 maps to 0,
                // and 0.75 maps to (0.75 - 0.5) / 0.5 = 0.5, reaching 1 only at full collapse.
                progressPercentage = if(percentage < progressAnimationJumpPoint) 0f else ((percentage - progressAnimationJumpPoint) / (1 - progressAnimationJumpPoint)).toFloat()

                // Blends from bgColor to whiteColor by that fraction, so the bar keeps bgColor
                // until halfway.
                val transientColor = activity.rgbEvaluatorLazy.value.evaluate(progressPercentage, activity.bgColor, activity.whiteColor) as Int

                // Handle AppBar expansion/collapse state changes
                if (progressPercentage == 1f) {
                    if (activity.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                        activity.setAppBarState(AppBarStateChangeListener.State.COLLAPSED)
                        activity.updateToolbarColors(false)
                        activity.pauseBgVideo()
                    }
                } else {
                    if (activity.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                        activity.setAppBarState(AppBarStateChangeListener.State.EXPANDED)
                        activity.updateToolbarColors(false)
                        if (activity.hasTopVideo()) {
                            activity.playTopVideoIfExpanded()
                        }
                    }
                }

                // Update toolbar / cart background colors
                val backgroundColor = (activity.binding?.toolbar?.background as? ColorDrawable)?.color

                // Skips rewriting footer, toolbar and cart when the blended color has not changed
                // since the last callback.
                if (backgroundColor != transientColor) {
                    activity.binding?.footerLayout?.setBackgroundColor(transientColor)
                    activity.binding?.toolbar?.setBackgroundColor(transientColor)

                    // The cart is tinted only while neither the lock nor the override says
                    // otherwise.
                    if (!activity.isCartColorLocked() && !activity.isCartColorOverridden()) {
                        activity.setCartVisibility(true, transientColor)
                    }
                }

            }

            1 -> { // Subscription Fragment
                val fragment = target as SubscriptionFragment
                val currentProgress: Float

                // A null adapter makes this comparison false, so only an adapter known to be empty
                // stops the work.
                if (fragment.adapter?.itemCount == 0) return

                if (fragment.activity == null || fragment.activity?.isFinishing == true || fragment.activity?.isDestroyed == true) return

                // Calculate scroll progress manually
                val totalScrollRange = appBarLayout.totalScrollRange
                val progress = if (totalScrollRange == 0) 1f else abs(verticalOffset.toFloat()) / totalScrollRange

                currentProgress = progress

                // Toolbar and status bar share one color, blended from transparentColor to
                // sushiBlackColor; here the raw fraction is used with no halfway delay.
                val transientColor = fragment.rgbEvaluator.evaluate(currentProgress, fragment.transparentColor, fragment.sushiBlackColor) as Int
                fragment.toolbar?.setBackgroundColor(transientColor)
                com.zomato.ui.android.utils.ViewUtils.setStatusBarColor2(fragment.activity, transientColor)

                // Reaching full collapse fades the page title in over 300 ms; leaving it fades the
                // title out in 50 ms. Both paths set the DARK status bar style.
                if (currentProgress == 1f) {
                    if (fragment.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                        fragment.appBarState = AppBarStateChangeListener.State.COLLAPSED
                        fragment.pageTitle?.let {
                            ViewAnimations.fadeIn(it, 300L).start()
                        }

                        fragment.setStatusBarStyle(CurrentStatusBar.DARK)
                    }
                } else {
                    if (fragment.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                        fragment.appBarState = AppBarStateChangeListener.State.EXPANDED
                        fragment.pageTitle?.let {
                            ViewAnimations.fadeOut(it, 50L).start()
                        }
                        fragment.setStatusBarStyle(CurrentStatusBar.DARK)
                    }
                }
            }

            2 -> { // Money Tabs Fragment V2
                val fragment = target as MoneyTabsFragmentV2
                // Offsets are ignored until the banner has loaded.
                if (!fragment.bannerLoaded) return
                val bannerPosition = verticalOffset
                // Pull-to-refresh stays enabled only with header data and a non-negative offset,
                // which in practice means the bar is fully expanded.
                fragment.swipeRefreshLayout?.isEnabled = fragment.headerData != null && bannerPosition >= 0
                val totalScrollRange = fragment.appBarLayout?.totalScrollRange ?: 0
                // This fraction uses the range of the fragment's own appBarLayout, falling back to
                // 0 and then to a fraction of 1 when it is absent.
                val seekValueForBlueBackground = if (totalScrollRange == 0) 1f else abs(bannerPosition.toFloat()) / totalScrollRange
                val transientColor = fragment.rgbEvaluator.evaluate(seekValueForBlueBackground, fragment.transparentColor, fragment.headerBackgroundColor) as Int
                // canSearch compares the offset with the range of the AppBarLayout passed to the
                // callback.
                fragment.canSearch = Math.abs(bannerPosition) <= (appBarLayout?.totalScrollRange ?: 0)

                // During a partial collapse the container takes the blended color; at exactly 1 it
                // is left to the collapsed branch below, which colors it once on the transition.
                if (seekValueForBlueBackground < 1.0) {
                    fragment.collapsedContainer?.setBackgroundColor(transientColor)
                }

                if (seekValueForBlueBackground == 1f) {
                    if (fragment.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                        fragment.appBarState = AppBarStateChangeListener.State.COLLAPSED
                        fragment.collapsedTitle?.visibility = View.VISIBLE
                        val context = fragment.context
                        context?.let {
                            fragment.collapsedContainer?.let { container ->
                                val bgColor = fragment.collapsedNavigationHeaderData?.bgColor
                                // Uses the collapsed header's bgColor when it resolves, else
                                // sushi_indigo_900; nothing is set if the fragment has no context.
                                container.setBackgroundColor(resolveColorData(it, bgColor) ?: ContextCompat.getColor(it, R.color.sushi_indigo_900))
                            }
                        }
                        fragment.applyStatusBarColor(StatusBarConfig.StatusBarColorType.DARK)
                    }
                } else {
                    if (fragment.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                        fragment.appBarState = AppBarStateChangeListener.State.EXPANDED
                        // INVISIBLE rather than GONE keeps the title's space in the layout, and
                        // the container goes back to transparent.
                        fragment.collapsedTitle?.visibility = View.INVISIBLE
                        fragment.collapsedContainer?.setBackgroundColor(fragment.transparentColor)
                        fragment.applyStatusBarColor(StatusBarConfig.StatusBarColorType.DARK)
                    }
                }
            }

            3 -> { // Zomato Pay Dining Status Fragment
                val fragment = target as ZPayDiningStatusFragment
                // Toggle header views depending on whether the app bar is fully collapsed
                val totalScrollRange = appBarLayout.totalScrollRange
                // offsetPercentage drives the status bar choice at the end; a zero range counts as
                // fully collapsed.
                val offsetPercentage = if (totalScrollRange == 0) 1f else abs(verticalOffset).toFloat() / totalScrollRange
                val targetPercent = 0.65f
                // selectedPosition acts as the mode flag, 0 for expanded and 1 for collapsed, so
                // each block runs once per change. Collapsed needs the offset to reach the whole
                // range; with a range of 0 the check is false and the collapsed block runs.
                if (Math.abs(verticalOffset) < totalScrollRange) { // expanded
                    if (fragment.selectedPosition != 0) {
                        fragment.selectedPosition = 0
                        fragment.toolbarTitleView?.alpha = 0f
                        // The bottom container shows only when the expanded header data carries a
                        // bottomContainer.
                        if (fragment.viewModel?.headerDataLD?.value?.expandedHeader?.bottomContainer != null) {
                            fragment.bottomContainerFrame?.alpha = 1f
                            fragment.bottomContainerItem?.alpha = 1f
                        } else {
                            fragment.bottomContainerFrame?.alpha = 0f
                            fragment.bottomContainerItem?.alpha = 0f
                        }

                        // The expanded toolbar is visible only when expanded header data exists.
                        if (fragment.viewModel?.headerDataLD?.value?.expandedHeader != null) {
                            fragment.expandedToolbar?.alpha = 1f
                        } else {
                            fragment.expandedToolbar?.alpha = 0f
                        }
                        fragment.toolbarIcon?.setTextColor(Color.WHITE)
                    }
                } else { // collapsed
                    if (fragment.selectedPosition != 1) {
                        fragment.selectedPosition = 1
                        fragment.toolbarTitleView?.alpha = 1f
                        fragment.bottomContainerFrame?.alpha = 0f
                        fragment.bottomContainerItem?.alpha = 0f
                        fragment.expandedToolbar?.alpha = 0f
                        // The icon takes the header icon color when context and color both
                        // resolve, otherwise black.
                        fragment.toolbarIcon?.setTextColor(fragment.context?.let { resolveColorData(it, fragment.viewModel?.headerDataLD?.value?.iconData?.color) } ?: Color.BLACK)
                    }
                }
                val newPercent = if (totalScrollRange == 0) 1f else abs(verticalOffset).toFloat() / totalScrollRange
                // Both ends fall back to sushi_white when there is no context or the header color
                // does not resolve.
                val fromColor = fragment.context?.let { resolveColorData(it, fragment.viewModel?.headerDataLD?.value?.expandedHeader?.bgColor) } ?: ResourceHelper.getColor(R.color.sushi_white)
                val toColor = fragment.context?.let { resolveColorData(it, fragment.viewModel?.headerDataLD?.value?.collapsedHeader?.bgColor) } ?: ResourceHelper.getColor(R.color.sushi_white)

                // Interpolate color
                val interpolatedColor = Color.argb(
                    (Color.alpha(fromColor) * (1 - newPercent) + Color.alpha(toColor) * newPercent).toInt(),
                    (Color.red(fromColor) * (1 - newPercent) + Color.red(toColor) * newPercent).toInt(),
                    (Color.green(fromColor) * (1 - newPercent) + Color.green(toColor) * newPercent).toInt(),
                    (Color.blue(fromColor) * (1 - newPercent) + Color.blue(toColor) * newPercent).toInt()
                )

                // Set background color
                fragment.collapsingToolbar?.setBackgroundColor(interpolatedColor)

                // The status bar switches at 65 percent: range 200 and offset -130 give 0.65,
                // which selects the collapsed header color.
                if (offsetPercentage < targetPercent) {
                    fragment.updateStatusBarColor(fragment.viewModel?.headerDataLD?.value?.expandedHeader?.bgColor)
                } else {
                    fragment.updateStatusBarColor(fragment.viewModel?.headerDataLD?.value?.collapsedHeader?.bgColor)
                }
            }

            4 -> { // Leaderboard Fragment
                val fragment = target as LeaderBoardFragment
                val offsetProgress: Float

                // Unlike the other branches this runs backwards, 1 when expanded and 0 when
                // collapsed; range 300 and offset -75 give 0.75.
                offsetProgress = ((appBarLayout.totalScrollRange - abs(verticalOffset)).toFloat()) / appBarLayout.totalScrollRange

                var layoutParams = fragment.binding?.llMonthHeader?.ivShadow?.layoutParams
                // The month header shadow's height and alpha shrink with the progress, scaled from
                // the micro spacing dimension.
                layoutParams?.height = (ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro) * offsetProgress).toInt()
                // Setting the params back on the view is what applies the new height; changing the
                // object alone does not relayout the view.
                fragment.binding?.llMonthHeader?.ivShadow?.layoutParams = layoutParams
                fragment.binding?.llMonthHeader?.ivShadow?.alpha = offsetProgress

                // The tooltip shadow does the opposite, growing in height and alpha as the header
                // collapses.
                layoutParams = fragment.binding?.ivShadowTooltip?.layoutParams
                layoutParams?.height = ((1f - offsetProgress) * ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)).toInt()
                fragment.binding?.ivShadowTooltip?.layoutParams = layoutParams
                fragment.binding?.ivShadowTooltip?.alpha = 1f - offsetProgress

                // Update headers based on progress
                val data = fragment.viewModel._dataLD.value?.data
                // Each sticky section is resized only when its data exists: checkBoxdata drives
                // the bottom container, container1 the top container and bubbleData the tooltip.
                val img = data?.data?.headerData?.stickyContainer?.bottomHeader?.container3?.checkBoxdata
                img?.let {
                    var layoutParam = fragment.binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.layoutParams
                    layoutParam?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Height scales scrollOffset by the progress; abs keeps it non-negative
                    // whatever the sign of scrollOffset.
                    layoutParam?.height = abs(fragment.scrollOffset * offsetProgress).toInt()
                    fragment.binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.alpha = offsetProgress
                    fragment.binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.layoutParams = layoutParam
                }
                val container = data?.data?.headerData?.stickyContainer?.bottomHeader?.container1
                container?.let {
                    var layoutParam = fragment.binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.layoutParams
                    layoutParam?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The top container scales startTranslationY the same way, and the tooltip
                    // below uses endTranslationY.
                    layoutParam?.height = abs(fragment.startTranslationY * offsetProgress).toInt()
                    fragment.binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.alpha = offsetProgress
                    fragment.binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.layoutParams = layoutParam
                }
                val tooltip = data?.data?.headerData?.stickyContainer?.bottomHeader?.bubbleData
                tooltip?.let {
                    var layoutParam = fragment.binding?.llToolTip?.parentTooltip?.layoutParams
                    layoutParam?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParam?.height = abs(fragment.endTranslationY * offsetProgress).toInt()
                    fragment.binding?.llToolTip?.parentTooltip?.alpha = offsetProgress
                    fragment.binding?.llToolTip?.parentTooltip?.layoutParams = layoutParam
                }
            }

            5 -> { // Base EDV Fragment
                val fragment = target as BaseEDVFragment
                val percentage: Float

                // Collapse fraction from 0 expanded to 1 collapsed; a zero range counts as
                // collapsed.
                percentage = ( if(appBarLayout.totalScrollRange == 0) {
                    1.0f
                }
                else abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange)

                // The back arrow's color moves from fromColor to toColor as the header collapses.
                val calculatedColor = fragment.rgbEvaluator.evaluate(percentage, fragment.fromColor, fragment.toColor) as Int
                fragment.arrowBackIcon.setTextColor(calculatedColor)
                // Only at full collapse does the toolbar title replace the large title and
                // description.
                if (percentage == 1f) {
                    fragment.toolbarTitle.visibility = View.VISIBLE
                    fragment.titleView.visibility = View.GONE
                    fragment.descriptionView.visibility = View.GONE
                } else {
                    fragment.toolbarTitle.visibility = View.GONE
                    fragment.titleView.visibility = View.VISIBLE
                    fragment.descriptionView.visibility = View.VISIBLE
                }
                // Past halfway the light status bar flag is set through StatusBarUtils; at or
                // below it the flag is cleared, so the style flips at a fraction of 0.5.
                val statusBarType = if (percentage > 0.5f) {
                    StatusBarConfig.StatusBarColorType.LIGHT
                } else {
                    StatusBarConfig.StatusBarColorType.DARK
                }
                // Skipped when the fragment is not attached to an activity.
                fragment.activity?.let {
                    if (statusBarType == StatusBarConfig.StatusBarColorType.LIGHT) {
                        StatusBarUtils.setLightStatusBar(it)
                    } else {
                        StatusBarUtils.clearLightStatusBar(it)
                    }
                }
            }

            else -> { // POC Fragment
                val fragment = target as POCFragment

                // Nothing is drawn while the list is empty.
                if (fragment.adapter.itemCount == 0) return
                val percentage: Float
                // Collapse fraction from 0 to 1, with a zero range counting as collapsed.
                percentage = if( appBarLayout.totalScrollRange != 0) {
                    abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange
                } else {
                    1.0f
                }
                // The header overlay fades from transparentColor to sushiWhiteColor as the header
                // collapses.
                val calculatedColor = fragment.rgbEvaluator.evaluate(percentage, fragment.transparentColor, fragment.sushiWhiteColor) as Int
                fragment.headerContainerOverlay.setBackgroundColor(calculatedColor)
            }
        }
    }
}
