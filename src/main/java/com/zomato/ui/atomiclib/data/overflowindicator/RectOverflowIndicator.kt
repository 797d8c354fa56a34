/*
 * Draws each indicator item as a flat bar of width itemWidth and a fixed height, using the
 * selected paint only for LARGE. draw forwards to drawAnimated through DrawDelegate, so both paths
 * draw the same bar and animated is ignored. getStateSizes gives a width for each state and has no
 * entry for NONE.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.getDensityPixels

open class RectOverflowIndicator : AbstractOverflowIndicator() {
  protected var height = ResourceHelper.getDimensionOffset(R.dimen.spacing_between_3dp)
  private val firstOffset =
      ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_femto).toFloat()
  final override val activeColor: Int = ResourceHelper.getColor(R.color.sushi_black)

  final override val inactiveColor: Int = ResourceHelper.getColor(R.color.sushi_grey_200)

  override fun getStateSizes(): Map<Int, Int> =
      mapOf(
          OverflowStateMachine.LARGE to getDensityPixels(12f),
          OverflowStateMachine.MEDIUM to getDensityPixels(9f),
          OverflowStateMachine.SMALL to getDensityPixels(6.75f),
          OverflowStateMachine.TINY to getDensityPixels(3f)
      )

  final override val dotSize: Int
    get() = getDensityPixels(4.5f)

  final override fun draw(
      canvas: Canvas?,
      x: Float,
      y: Float,
      offset: Int,
      selectedState: Int?,
      dotSize: Int
  ) = OverflowIndicator.DrawDelegate.drawStatic(this, canvas, x, y, offset, selectedState, dotSize)

  override fun drawAnimated(
      canvas: Canvas?,
      x: Float,
      y: Float,
      offset: Int,
      selectedState: Int?,
      dotSize: Int,
      animated: Boolean
  ) {
     val l = x - offset

    val r = l + itemWidth

    val t = y

    val b = y + height
    // The bar is not scaled by selectedState; only its paint depends on it.
    canvas?.drawRect(l, t, r, b, if (selectedState == OverflowStateMachine.LARGE) selectedPaint else defaultPaint)
  }

  final override fun getItemOffset(index: Int): Float =
      when (index) {
        0 -> firstOffset
        else -> itemWidth / 2f + index - (height/2f)
      }
}
