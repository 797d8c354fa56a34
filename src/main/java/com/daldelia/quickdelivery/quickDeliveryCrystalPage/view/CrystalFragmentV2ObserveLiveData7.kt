package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.animation.AccelerateDecelerateInterpolator
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingViewAnimatorListener
import kotlin.jvm.internal.Lambda

/**
 * Observer that animates the bottom sheet height from its current height to a target picked by the
 * Boolean.
 */
internal class CrystalFragmentV2ObserveLiveData7(
    private val fragment: CrystalFragmentV2,
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isExpanded: Boolean) {
        with(fragment) {
            // Start height: taken from the bottom sheet behavior, or 50% of the screen if there is none
            val startHeight = bottomSheetBehavior?.peekHeight ?: (Resources.getSystem().displayMetrics.heightPixels * 0.50f).toInt()

            // Target height: 70% if expanded, otherwise the view model's bottom sheet height
            val endHeight =
                if (isExpanded) {
                    (Resources.getSystem().displayMetrics.heightPixels * 0.70f).toInt()
                } else {
                    crystalViewModel?.bottomSheetHeight
                }

            // The container has to be initialized; no animation without a target height
            val animator = bottomSheetFragmentContainer.let { endHeight?.let { height -> ValueAnimator.ofInt(startHeight, height) } }
            // Example: on a 2000 px screen with no behavior and isExpanded true, the sheet
            // animates from 1000 to 1400 px over one second.
            animator?.apply {
                duration = 1000L
                addUpdateListener(
                    AssistedBuyingViewAnimatorListener(
                        fragment,
                        2,
                    ),
                )
                interpolator = AccelerateDecelerateInterpolator()
                // Both listeners are attached before start(), so they see the first and last
                // frames.
                addListener(CrystalFragmentAnimatorListener(fragment))
                start()
            }
        }
    }
}
