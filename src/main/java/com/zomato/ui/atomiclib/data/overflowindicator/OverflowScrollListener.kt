/*
 * Watches snap changes in a RecyclerView. When the snapped adapter position differs from the one
 * stored in the indicator's defaultColorUnused, it reports the step to the indicator and starts
 * the animation.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

internal class OverflowScrollListener(
    private val snapHelper: SnapHelper,
    private val layoutManager: RecyclerView.LayoutManager,
    private val indicator: OverflowPagerIndicatorV2
) : RecyclerView.OnScrollListener() {

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    val snapView = snapHelper.findSnapView(layoutManager) ?: return
    val snapPosition = recyclerView.getChildAdapterPosition(snapView)
    if (snapPosition != RecyclerView.NO_POSITION) {
      // When nothing is stored yet, old equals new, so the first callback only records the
      // position.
      val oldIndex = indicator.defaultColorUnused ?: snapPosition
      indicator.defaultColorUnused = snapPosition
      if (oldIndex == snapPosition) return
      indicator.notifySteps(oldIndex, snapPosition, true)
      OverflowPagerIndicatorV2.animateIndicators(indicator)
    }
  }
}
