/*
 * Defines what an overflow indicator must provide: sizes per state, colors, item offsets, two draw
 * entry points and lifecycle hooks. DrawDelegate lets a subclass implement draw by forwarding to
 * drawAnimated with animated set to false, so the static path reuses the animated drawing code.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas

interface OverflowIndicator {
  fun getSpacingAt(index: Int): Int
  val isAnimating: Boolean

  fun onAttach()
  fun onDetach()
  fun onReset()
  fun getStateSizes(): Map<Int, Int>
  val dotSize: Int
  val inactiveColor: Int
  val activeColor: Int


  fun getItemOffset(index: Int):Float

  fun draw(
      canvas: Canvas?,
      x: Float,
      y: Float,
      offset: Int,
      selectedState: Int?,
      dotSize: Int
  )

  fun drawAnimated(
      canvas: Canvas?,
      x: Float,
      y: Float,
      offset: Int,
      selectedState: Int?,
      dotSize: Int,
      animated: Boolean
  )

  object DrawDelegate {
    fun drawStatic(
        indicator: AbstractOverflowIndicator,
        canvas: Canvas?,
        x: Float,
        y: Float,
        offset: Int,
        selectedState: Int?,
        dotSize: Int
    ) {
      indicator.drawAnimated(canvas, x, y, offset, selectedState, dotSize, false)
    }
  }
}
