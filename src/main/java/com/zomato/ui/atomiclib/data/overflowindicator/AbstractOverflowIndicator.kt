/*
 * Holds shared state for overflow indicators: two anti-aliased Paints recolored by the setters, an
 * itemWidth that subclasses draw with, and no-op lifecycle hooks.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Paint

abstract class AbstractOverflowIndicator : OverflowIndicator {
  protected val defaultPaint: Paint =
      Paint().apply {
        isAntiAlias = true
      }
  protected val selectedPaint =
      Paint().apply {
        isAntiAlias = true
      }
  var itemWidth = 0
  fun setSelectedColor(colorInt: Int) {
    selectedPaint.color = colorInt
  }

  fun setDefaultColor(colorInt: Int) {
    defaultPaint.color = colorInt
  }

  override fun getSpacingAt(index: Int): Int {
    // Example: itemWidth 10 and index 3 give 16.
    return itemWidth + (index * 2)
  }

  override fun onAttach() {}
  override fun onDetach() {}
  override fun onReset() {}

  override val isAnimating: Boolean
    get() = false
}
