/*
 * Runnable that plays one of two aero bar entry animations, chosen by the constructor that built
 * it. The HomeActivity constructor sets mode 0: run fades the bar root in while animating a value
 * from minus its width to the page side spacing, and hands the callback and animate flag to an end
 * listener. The view holder constructor sets mode 1: run posts an aero bar update with the pager
 * height, then slides the holder root back to zero translation. Fields are stored untyped and cast
 * back in run according to mode, so each mode only works with the objects its own constructor
 * stored.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import com.application.zomato.R
import com.application.zomato.login.v2.AnimationUpdateHandler
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingAnimatorListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.aerobar.AeroBarAnimatorListener
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.aerobar.AeroBarViewHolder
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.baseClasses.BaseActivity

class HomeAnimationRunnable : Runnable {
    /**
     * 0 for the activity fade-in path and 1 for the view holder slide path; run casts owner,
     * target and listener by this value.
     */
    private val mode: Int
    private val target: KeyEvent.Callback
    private val listener: Any
    private val animate: Boolean
    private val owner: Any

    constructor(
        holder: AeroBarViewHolder,
        target: BaseActivity,
        animate: Boolean,
        listener: Animator.AnimatorListener
    ) {
        this.mode = 1
        this.owner = holder
        this.target = target
        this.animate = animate
        this.listener = listener

    }

    constructor(mainActivity: HomeActivity, aeroBarRoot: View, listener: () -> Unit, animate: Boolean) {
        this.mode = 0
        this.owner = mainActivity
        this.target = aeroBarRoot
        this.listener = listener
        this.animate = animate
    }

    override fun run() {
        // Mode 0 clears isActivityClosing before the bar is shown.
        if (this.mode == 0) {
            val mainActivity = owner as HomeActivity
            val aeroBarRoot = this.target as View
            val listener = this.listener as (() -> Unit)

            mainActivity.isActivityClosing = false
            aeroBarRoot.alpha = 0f
            aeroBarRoot.visibility = View.VISIBLE
            // Width is 0 before layout, so it falls back to the layout params width, and a
            // non-positive value there (MATCH_PARENT is -1, WRAP_CONTENT -2) becomes 0, making the
            // value animate from 0.
            var offsetY = aeroBarRoot.width
            if (offsetY <= 0) {
                offsetY = aeroBarRoot.layoutParams.width

                if (offsetY <= 0) {
                    offsetY = 0
                }
            }

            // Both animators run 500 ms and start together; only the alpha animator carries the
            // end listener, so the callback follows the fade.
            val translateBarAnim =
                ValueAnimator.ofInt(-offsetY, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
            val alphaAnim = ObjectAnimator.ofFloat(aeroBarRoot, "alpha", 0f, 1f)
            val barAnimationDuration = 500L
            translateBarAnim.duration = barAnimationDuration
            alphaAnim.duration = barAnimationDuration
            translateBarAnim.addUpdateListener(AssistedBuyingAnimatorListener(mainActivity, 1))
            alphaAnim.addUpdateListener(AnimationUpdateHandler(mainActivity, 1))
            alphaAnim.addListener(PipAnimEndListener(listener, animate, mainActivity))
            translateBarAnim.start()
            alphaAnim.start()
        } else {
            val holder = owner as AeroBarViewHolder
            val baseActivity = this.target as BaseActivity
            val intendedListener = this.listener as Animator.AnimatorListener
            try {
                // The pager height is passed only when positive, so an unmeasured pager gives 0f.
                AeroBarHelper.postAeroBarUpdate(
                    baseActivity,
                    true,
                    if (holder.viewPager.height > 0) holder.viewPager.height.toFloat() else 0f
                )
                // With animate set, the slide waits 500 ms, as long as the mode 0 fade, before its
                // own 500 ms run.
                holder.rootView.animate().translationY(0f).setStartDelay(if (animate) 500L else 0L)
                    .setDuration(500)
                    .setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                    .setListener(AeroBarAnimatorListener(intendedListener, holder)).start()
            } catch (exception: Exception) {
                CrashReporter.logException(exception)
            }
        }
    }
}
