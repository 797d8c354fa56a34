package com.zomato.ui.android.aerobar

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Clears the whole stack at once. Every card slides out and the container folds to zero height,
 * after which MultiCardRemovalAnimatorListener takes over.
 */
class CollapseDismissListener(private val aeroBar: MultiCardAeroBarView) : AeroBarStateCallback {

    override fun onDismissed() {
        // Create a master AnimatorSet to coordinate all animations
        val masterSet = AnimatorSet()

        // Create animation sets for each card
        val firstCardSet = AnimatorSet()
        // The stagger runs from back to front. The fourth card leaves at 75 ms and the first at
        // 300 ms. With 225 ms each, the last slide ends at 525 ms.
        aeroBar.animateCardOut(firstCardSet, aeroBar.firstCard, 300)

        val secondCardSet = AnimatorSet()
        aeroBar.animateCardOut(secondCardSet, aeroBar.secondCard, 225)

        val thirdCardSet = AnimatorSet()
        aeroBar.animateCardOut(thirdCardSet, aeroBar.thirdCard, 150)

        val fourthCardSet = AnimatorSet()
        aeroBar.animateCardOut(fourthCardSet, aeroBar.fourthCard, 75)

        // Height animation with start delay
        val heightAnimator = ValueAnimator.ofFloat(
            (aeroBar.stackContainer?.layoutParams?.height ?: 0).toFloat(),
            0f
        )
        heightAnimator.addUpdateListener {
            aeroBar.stackContainer?.layoutParams?.height = (it.animatedValue as Float).toInt()
            aeroBar.stackContainer?.requestLayout()
        }
        // The height starts once the front card begins leaving and ends at 300 + 600 = 900 ms. It
        // is the longest child, so it decides when masterSet ends.
        heightAnimator.startDelay = 300
        heightAnimator.duration = 600
        heightAnimator.interpolator = LinearInterpolator()

        // Play all animations together with their start delays
        masterSet.playTogether(
            firstCardSet,
            secondCardSet,
            thirdCardSet,
            fourthCardSet,
            heightAnimator
        )

        // Add listener for the completion of all animations
        masterSet.addListener(MultiCardRemovalAnimatorListener(aeroBar))
        masterSet.interpolator = FastOutSlowInInterpolator()

        // The bar stays visible only if more than one cart remains.
        aeroBar.callbackRef?.get()?.updateVisibility(
            AeroBarManager.getDataCopy().size > 1,
            false,
            true,
            500L,
            false
        )

        // Hide text
        aeroBar.title?.visibility = View.GONE
        aeroBar.subtitle?.visibility = View.GONE

        // Start the animations
        masterSet.start()
        // Set after start() so that toggleExpanded and hide ignore calls during the dismissal.
        aeroBar.isAnimating = true
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // No state to act upon
    }
}
