/*
 * Binds the aero bar view: a view pager of stacked bars taken from AeroBarManager, a page
 * indicator, a background scrim and a shadow. bindItem resets visibility, swaps in a fresh
 * page-change listener, fills or reuses the pager adapter, and picks the current page from
 * AeroBarManager.pendingCount. It then wires up the indicator and, when the stack holds more than
 * one bar, schedules AutoScrollTask. That task advances the pager until the user interacts. The
 * multi-card bar (type 3) locks paging while it is expanded, through setCollapsed and
 * onExpandStateChanged. Most state lives in AeroBarManager, while this holder keeps the position
 * fields used by auto-scroll and isNavigable.
 */
package com.zomato.ui.android.aerobar

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeAnimationRunnable
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.zViewPager.indicator.CircularFlowIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.utils.setRectBackground
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import java.lang.ref.WeakReference

class AeroBarViewHolder(root: View, private val activityRef: WeakReference<Activity>?) : AeroBarItemRenderer(), AeroBarView {

    val rootView = root
    /**
     * AutoScrollTask moves the pager only while this is true and userInteracting is false.
     */
    var autoScrollActive = true
    var autoScrollEnabled = false
    val viewPager: ScrollControlViewPager = root.findViewById<View>(R.id.viewpager_aerobar) as ScrollControlViewPager
    val indicator = root.findViewById<CircularFlowIndicator>(R.id.aerobar_bottom_indicator)
    /**
     * Set true by onItemAttached and reset to false when bindItem schedules auto-scroll; while it
     * is true, AutoScrollTask does nothing.
     */
    var userInteracting = false
    var callback : AeroBarViewContract? = null
    /**
     * defaultPosition and currentPosition feed isNavigable. AutoScrollTask sets currentPosition to
     * defaultPosition on each step and to 0 when it wraps.
     */
    var defaultPosition = 1
    var maxPosition = 2
    var currentPosition = 2
    /**
     * The same instance is both posted and removed, so removeCallbacks cancels any pending step.
     */
    internal val autoScrollTask = AutoScrollTask()
    internal val autoScrollDelayMs = 3500
    /**
     * The page that auto-scroll moves to next; it wraps to 0 when it reaches the adapter count.
     */
    var scrollIndex = 0
    private val backgroundView = root.findViewById<View>(R.id.aero_bar_background_view)
    /**
     * findViewById may return null here, so the background and shadow views are null-checked at
     * every use.
     */
    private val shadowView: View? = root.findViewById(R.id.background_shadow)

    init {
        val pageMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        val parentContainer = root.findViewById<LinearLayout>(R.id.v2_aerobar_parent_container)
        setRectBackground(
            indicator,
            ResourceHelper.getColor(R.color.sushi_color_white),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat(),
            ResourceHelper.getColor(R.color.sushi_indigo_100),
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
            null,
            null
        )
        // With clipping turned off on the container and the pager, pages spaced by pageMargin can
        // draw outside the pager's own bounds.
        parentContainer?.clipChildren = false
        parentContainer?.clipToPadding = false
        viewPager.clipToPadding = false
        viewPager.clipChildren = false
        viewPager.pageMargin = pageMargin
        val selectedIndicatorColor = ResourceHelper.getColor(R.color.sushi_indigo_800)
        // The second value equals autoScrollDelayMs.
        indicator.setIndicatorConfig(IndicatorConfig(0, 3500L))
        // 153 is 60% alpha
        indicator.setSelectedIndicatorColor(ColorUtils.setAlphaComponent(selectedIndicatorColor, 153))
        indicator.setDefaultIndicatorColor(ResourceHelper.getColor(R.color.sushi_indigo_100))
        // Tapping the scrim calls isAeroBarShown, which collapses an expanded multi-card bar; the
        // Boolean it returns is ignored.
        backgroundView?.setOnClickListener { isAeroBarShown() }
    }

    /**
     * The background scrim follows isShown and the shadow follows shouldHide. With shouldAnimate
     * they fade over animationDuration, or 200 ms when it is null; otherwise their visibility
     * switches at once.
     */
    override fun updateVisibility(
        shouldHide: Boolean,
        isShown: Boolean,
        shouldAnimate: Boolean,
        animationDuration: Long?,
        shouldHideIndicator: Boolean,
        isIndicatorShown: Boolean?
    ) {
        if (shouldHideIndicator) {
            // An explicit isIndicatorShown wins. When it is null, the indicator is shown exactly
            // when the bar is not, so isShown true gives GONE.
            indicator?.visibility = isIndicatorShown?.let { if (it) View.VISIBLE else View.GONE }
                ?: if (isShown) View.GONE else View.VISIBLE
        }

        if (shouldAnimate) {
            // Show/Hide background view animation
            if (isShown) {
                backgroundView?.let {
                    ViewAnimations.FACTORY.fadeIn(
                        it,
                        animationDuration ?: 200L
                    ).start()
                }
            } else {
                backgroundView?.let {
                    ViewAnimations.FACTORY.fadeOut(
                        it,
                        animationDuration ?: 200L,
                        true
                    ).start()
                }
            }

            // Show/Hide Shadow animation
            if (shouldHide) {
                shadowView?.let {
                    ViewAnimations.FACTORY.fadeIn(
                        it,
                        animationDuration ?: 200L
                    ).start()
                }
            } else {
                shadowView?.let {
                    ViewAnimations.FACTORY.fadeOut(
                        it,
                        animationDuration ?: 200L
                    ).start()
                }
            }
        } else {
            backgroundView?.visibility = if (isShown) View.VISIBLE else View.GONE
            shadowView?.visibility = if (shouldHide) View.VISIBLE else View.GONE
        }
    }

    override fun setViewContract(contract: AeroBarViewContract) {
        this.callback = contract
    }

    override fun bindItem(
        activityContext: Context,
        shouldAnimate: Boolean,
        callbackType: Animator.AnimatorListener,
        shouldUpdateBackground: Boolean,
        shouldHideIndicator: Boolean
    ) {
        // Each bind starts from the collapsed state: scrim hidden, shadow shown, paging allowed,
        // and any pending auto-scroll step cancelled.
        backgroundView?.visibility = View.GONE
        shadowView?.visibility = View.VISIBLE
        setCollapsed(true)
        viewPager.removeCallbacks(autoScrollTask)
        // Each show binds a new holder to the same bar, so the listener is kept on the pager and the
        // one added by the previous bind is removed first.
        (viewPager.getTag(R.id.viewpager_aerobar) as? AeroBarPageChangeListener)?.let { viewPager.removeOnPageChangeListener(it) }
        viewPager.setTag(R.id.viewpager_aerobar, AeroBarPageChangeListener(this).also { viewPager.addOnPageChangeListener(it) })

        val pagerAdapter: AeroBarPagerAdapter2?

        if (viewPager.adapter == null) {
            pagerAdapter = AeroBarPagerAdapter2()
            viewPager.adapter = pagerAdapter
        } else {
            // A reused pager keeps its adapter. If that adapter is some other type, the cast
            // yields null, and the listener set and item refresh below are skipped.
            pagerAdapter = viewPager.adapter as? AeroBarPagerAdapter2
        }

        pagerAdapter?.listener = WeakReference(this)

        val stackAeroBarSize = AeroBarManager.getDataCopy().size

        // Keeps every bar page alive. A one-bar or empty stack gives a limit below 1, which
        // ViewPager raises to its minimum of 1.
        viewPager.offscreenPageLimit = stackAeroBarSize - 1

        // pendingCount is the shared index of the current page. Without auto-scroll, the bar goes
        // to page 0 and pendingCount is reset along with it.
        var localCurrentPosition = AeroBarManager.pendingCount
        if (!AeroBarManager.shouldAutoScrollAeroBar()) {
            localCurrentPosition = 0
            scrollIndex = localCurrentPosition
            AeroBarManager.pendingCount = localCurrentPosition
            viewPager.setCurrentItem(localCurrentPosition, true)
        } else {
            // When refreshing without animation, the page moves one forward if that page is among
            // the pager's children. For example, pendingCount 1 with 3 children moves to page 2,
            // while 2 children stays on 1. pendingCount itself is not updated.
            if (shouldUpdateBackground && !shouldAnimate) {
                val childCount = viewPager.childCount

                // For preventing out of index error while updating multi cart item
                if (localCurrentPosition + 1 < childCount) {
                    localCurrentPosition++
                    viewPager.currentItem = localCurrentPosition
                } else {
                    viewPager.currentItem = localCurrentPosition
                }
            } else {
                viewPager.currentItem = localCurrentPosition
            }
        }

        // If the current page is not the type 3 bar, the shared multi-card expanded flag is
        // cleared.
        val aeroBarData = CommonExtensions.getOrNull(localCurrentPosition, AeroBarManager.getDataCopy())
        // Type 3 is the multi-card aero bar
        if (aeroBarData?.type != 3) {
            AeroBarManager.setMultiCardExpanded(false)
        }
        pagerAdapter?.let {
            val aeroBarList = AeroBarManager.getDataCopy()
            // The adapter list is replaced by a fresh copy of the stack before
            // notifyDataSetChanged.
            it.items.clear()
            it.items.addAll(aeroBarList)
            it.notifyDataSetChanged()
        }
        if (stackAeroBarSize > 1) {
            indicator?.visibility = View.VISIBLE
            // The indicator's previous callback is detached from its old pager so that repeated
            // binds do not add several. onPageSelected then syncs it to the chosen page.
            indicator?.pageChangeCallback?.let {
                indicator.viewPager?.removeOnPageChangeListener(it)
            }
            indicator?.attachToViewPager(stackAeroBarSize, viewPager)
            indicator?.pageChangeCallback?.onPageSelected(localCurrentPosition)
        } else {
            indicator?.visibility = View.GONE
        }

        val currentRenderer = CommonExtensions.getOrNull(localCurrentPosition, AeroBarManager.getDataCopy())
        if (currentRenderer?.type == 3) {
            // The expanded state is read from the stack entry with id SAVED_CART, not from
            // currentRenderer. When expanded, paging is locked and the indicator hidden.
            val currentMultiCart = AeroBarManager.aeroBarStack.find { it.id == "SAVED_CART" }
            val multiCartExpandedStatus = currentMultiCart?.multiCardAeroBarExpanded
            if (multiCartExpandedStatus == true) {
                setCollapsed(false)
                indicator?.visibility = View.GONE
            } else {
                setCollapsed(true)
            }
        }

        indicator?.requestLayout()

        if (stackAeroBarSize > 1) {
            // Auto-scroll and the touch listener are set up only for a stack of more than one bar
            // and only while AeroBarManager.initialized is false.
            if (!AeroBarManager.initialized) {
                userInteracting = false
                viewPager.removeCallbacks(autoScrollTask)
                viewPager.postDelayed(autoScrollTask, autoScrollDelayMs.toLong())
                viewPager.setOnTouchListener(AeroBarTouchListener2(this))
            }
        }


        if (shouldAnimate) {
            val activity = activityRef?.get()
            if (activity is BaseActivity) {
                // Only a BaseActivity host gets the entry setup: the root is pushed down by twice
                // the bar height, then AeroBarResetTask and HomeAnimationRunnable are posted.
                rootView.translationY = (ResourceHelper.getDimensionPixelOffset(R.dimen.aerobar_height) * 2).toFloat()
                Handler().postDelayed(AeroBarResetTask(activity), 0L)
                viewPager.post(HomeAnimationRunnable(this, activity, shouldHideIndicator, callbackType))
            }
        }
    }

    /**
     * Advances the pager by one page per run; run never posts itself again.
     */
    internal inner class AutoScrollTask : Runnable {
        override fun run() {
            if (autoScrollActive && !userInteracting) {
                if (!AeroBarManager.initialized && AeroBarManager.shouldAutoScrollAeroBar()) {
                    // With one child page or none there is nowhere to scroll.
                    if (viewPager.childCount <= 1) {
                        return
                    }
                    // For example, with 3 pages scrollIndex goes 0 to 1 to 2. It then reaches 3,
                    // which equals the count, so it wraps to 0 and currentPosition becomes 0 for
                    // isNavigable.
                    scrollIndex++
                    currentPosition = defaultPosition
                    val currentSize = viewPager.adapter?.count ?: 0
                    if (scrollIndex == currentSize) {
                        currentPosition = 0
                        scrollIndex = currentPosition
                    }
                    // Impression tracking uses pendingCount, the page that was showing before this
                    // step, not scrollIndex.
                    if (isNavigable(this@AeroBarViewHolder, AeroBarManager.pendingCount)) {
                        trackItemImpression(this@AeroBarViewHolder, AeroBarManager.pendingCount)
                    }
                    viewPager.setCurrentItem(scrollIndex, true)
                }
            }
        }
    }

    /**
     * Attaching marks the user as interacting and cancels the pending step. In this holder, only
     * bindItem's auto-scroll path sets the flag back to false.
     */
    override fun onItemAttached(view: View) {
        userInteracting = true
        viewPager.removeCallbacks(autoScrollTask)
    }

    override fun onItemDetached(view: View) {
        // Finds the pager inside the detached view and resets both it and pendingCount to page 0.
        // An IndexOutOfBoundsException is logged with the adapter size instead of being thrown.
        try {
            val pager = view.findViewById<View>(R.id.viewpager_aerobar) as ScrollControlViewPager
            AeroBarManager.pendingCount = 0
            pager.setCurrentItem(0, true)
        } catch (e: IndexOutOfBoundsException) {
            val size = viewPager.adapter?.count
            CrashReporter.logException(EnhancedViewPagerException("position is 0 and current size is $size"))
        }
    }

    override fun hide() {
    }

    override fun onItemInteraction() {
        AeroBarManager.moveToTop(3)
    }

    override fun isAeroBarShown(): Boolean {
        // Treats pendingCount as the pager child index. Returns true only when it found an
        // expanded multi-card bar and collapsed it.
        val currentPosition = AeroBarManager.pendingCount
        val item = viewPager.getChildAt(currentPosition) as? MultiCardAeroBarView
        if (item != null && item.data?.isExpanded == true) {
            item.toggleExpanded()
            return true
        }
        return false
    }

    override fun setCollapsed(isCollapsed: Boolean) {
        viewPager.scrollEnabled = isCollapsed
    }

    override fun onExpandStateChanged(isExpanded: Boolean) {
        // Stores the state on the current stack item and in AeroBarManager, and locks paging while
        // the bar is expanded.
        val multiCardAeroBar = CommonExtensions.getOrNull(AeroBarManager.pendingCount, AeroBarManager.getDataCopy())
        multiCardAeroBar?.multiCardAeroBarExpanded = isExpanded
        AeroBarManager.setMultiCardExpanded(isExpanded)
        setCollapsed(!isExpanded)
    }

    override fun setShouldTrackImpression(shouldTrack: Boolean) {
        AeroBarManager.setTrackMultiCartImpression(shouldTrack)
    }

    override fun showItem(resId: Int, callback: AeroBarStateCallback) {
        // Forwards to removeItem on the current child when it is a multi-card bar; nothing happens
        // for any other view.
        val currentPosition = AeroBarManager.pendingCount
        val item = viewPager.getChildAt(currentPosition) as? MultiCardAeroBarView
        item?.removeItem(resId, callback)
    }

    override fun onItemDimensionsChanged(height: Int, width: Int) {
        // Sizes are saved on the current stack item; nothing is stored when pendingCount is out of
        // range.
        val currentItem = CommonExtensions.getOrNull(AeroBarManager.pendingCount, AeroBarManager.getDataCopy())
        currentItem?.currentAeroBarItemHeight = height
        currentItem?.currentAeroBarItemWidth= width
     }

    companion object {
        /**
         * Clears the rating-animation-played flag for the item at position; an out-of-range
         * position passes an empty string as the id.
         */
        fun trackItemImpression(view: AeroBarViewHolder, position: Int) {
            val currentOrder = CommonExtensions.getOrNull(position, AeroBarManager.getDataCopy())
            val currentChildView = view.viewPager.getChildAt(position)
            if (currentChildView is V2AeroBarItemViewWrapper) {
            }
            AeroBarManager.setRatingAnimationPlayed(false, currentOrder?.id ?: "")
        }

        /**
         * Returns false for a one-bar stack, for view.currentPosition and position both 0, and for
         * currentPosition equal to defaultPosition while position is the last index. For example,
         * stack 3 with currentPosition 1 gives false for position 2 and true for position 1.
         */
        fun isNavigable(view: AeroBarViewHolder, position: Int): Boolean {
            val aeroBarStackSize = if (AeroBarManager.aeroBarStack.isNullOrEmpty()) 0 else AeroBarManager.aeroBarStack.size
            return if (aeroBarStackSize != 1 && (view.currentPosition != 0 || position != 0)) {
                if (view.currentPosition != view.defaultPosition || position != aeroBarStackSize - 1) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }
}
