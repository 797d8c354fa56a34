/*
 * Turns app bar scroll offsets into collapsed or expanded callbacks and records the scroll
 * fraction on the shared GenericHeaderHelper. Each offset change computes how far the bar has
 * scrolled, may fire one state lambda, then clears the helper's one-shot force flag.
 */
package com.application.zomato.genericHeaderFragmentComponents

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

internal class AppBarOffsetListener(
    private val isCollapsed: () -> Boolean,
    private val owner: GenericHeaderHelper,
    private val collapsedStateLambda: () -> Unit,
    private val expandedStateLambda: () -> Unit
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) = with(owner) {
        val totalRange = appBarLayout.totalScrollRange

        // A zero scroll range counts as fully collapsed (1). Otherwise, for example, an offset of
        // -150 over a range of 300 gives 0.5.
        val currentRatio =
            if (totalRange == 0)
                1f
            else
                abs(verticalOffset.toFloat()) / totalRange.toFloat()

        when {
            currentRatio == 1f && (isCollapsed() || forceStateUpdate ) -> {
                collapsedStateLambda()
            }
            currentRatio != 1f && (!isCollapsed() || forceStateUpdate) -> {
                expandedStateLambda()
            }
        }
        forceStateUpdate = false
        currentOffsetRatio = currentRatio
    }
}
