/*
 * Watches a story progress bar and, once progress passes a configured share of the bar, plays the
 * swipe-up hint. It does this once, through the fragment's `storyListener`. `hostFragment.isMuted`
 * serves as the already-played flag: it is checked before triggering and set to true just before
 * the callback, so later ticks do nothing. Each trigger also adds one to a lifetime counter kept
 * in `SharedPrefs`.
 */
package com.library.zomato.ordering.zStories

import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.utils.GlobalStateHandler
import com.zomato.ui.atomiclib.atom.ZProgressBar

class ProgressListener(private val hostFragment: ZStoryFragmentType4) : ZProgressBar.OnProgressChangeListener {
    override fun onProgressChanged(progressBar: ZProgressBar) {
        if (ZStoryFragmentType4.shouldShowSwipeUpHint(hostFragment)) {
            val progress = progressBar.progress
            with(hostFragment) {
                val swipeUpAnimationData = storyData?.swipeUpAnimationData
                if (swipeUpAnimationData != null) {
                    val currentAnimationPercentage = swipeUpAnimationData.playPercentageDuration
                    // The threshold is the percentage scaled to a 0–1,000,000 range, and `toInt()`
                    // drops any fraction first. For example, 40.7 becomes 40, and progress must
                    // exceed 0.40 × 1,000,000 = 400,000.
                    if (currentAnimationPercentage != null && progress > (currentAnimationPercentage.toInt()
                            .toFloat() / 100) * 1000000 && !isMuted) {
                        val animationData = swipeUpAnimationData.animationData
                        if (animationData != null) {
                            val containerAnimationType = animationData.containerAnimationType
                            // Only the "y_axis_translate" type is handled. For any other type
                            // `isMuted` stays false, so the whole check runs again on every
                            // progress change.
                            if (containerAnimationType != null && containerAnimationType == "y_axis_translate") {
                                GlobalStateHandler.isLocationPermissionGranted = true
                                // The counter is read and rewritten with `putInt(value, key)`,
                                // value first. It persists across app sessions and is not capped.
                                val animationCount =
                                    SharedPrefs.getInt("lifetime_animation_count", 0)
                                SharedPrefs.putInt(
                                    (animationCount + 1),
                                    "lifetime_animation_count"
                                )

                                // When the config or a field is missing, the animation repeats 2
                                // times with a 1000 duration.
                                val repeatCount = animationData.containerAnimationConfig?.repeatCount ?: 2
                                val duration = animationData.containerAnimationConfig?.duration ?: 1000f
                                // Set before the callback so that a progress change fired during
                                // the callback cannot start the hint a second time.
                                isMuted = true
                                // If `swipeUpContainer` is null, the counter and `isMuted` are
                                // still updated but no animation is requested.
                                swipeUpAnimationData.swipeUpContainer
                                    ?.let { swipeUpContainer ->
                                        storyListener?.onSwipeUpProgress(
                                            swipeUpContainer,
                                            repeatCount,
                                            duration
                                        )
                                    }
                            }
                        }
                    }

                }
            }
        }
    }
}
