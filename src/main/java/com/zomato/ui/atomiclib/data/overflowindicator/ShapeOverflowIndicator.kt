/*
 * Draws indicator items as shapes: draw paints a right-pointing triangle sized by state, while
 * drawAnimated paints a circle and ignores animated. Unlike RectOverflowIndicator, the two paths
 * share no code; both use the selected paint only for LARGE.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas
import android.graphics.Path
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.getDensityPixels

internal class ShapeOverflowIndicator : AbstractOverflowIndicator() {
  override val activeColor: Int = ResourceHelper.getColor(R.color.sushi_grey_900)

  override val inactiveColor: Int = ResourceHelper.getColor(R.color.sushi_grey_400)

  override fun getStateSizes(): Map<Int, Int> =
      mapOf(
          OverflowStateMachine.LARGE to getDensityPixels(6f),
          OverflowStateMachine.MEDIUM to getDensityPixels(6f),
          OverflowStateMachine.SMALL to getDensityPixels(4.5f),
          OverflowStateMachine.TINY to getDensityPixels(2f)
      )

  override fun getItemOffset(index: Int): Float = itemWidth / 2f + index

  override val dotSize: Int
    get() = getDensityPixels(5f)

  override fun draw(
      canvas: Canvas?,
      x: Float,
      y: Float,
      offset: Int,
      selectedState: Int?,
      dotSize: Int
  ) {
    // The triangle's side shrinks with the state and is truncated to whole pixels: itemWidth 20
    // gives 20 for LARGE or MEDIUM, 15 for SMALL and 12 for TINY.
    val max: Float = when (selectedState) {
        OverflowStateMachine.LARGE -> itemWidth
        OverflowStateMachine.MEDIUM -> itemWidth
        OverflowStateMachine.SMALL ->(itemWidth*0.75).toInt()
        OverflowStateMachine.TINY -> (itemWidth*0.6).toInt()
        else -> itemWidth
    }.toFloat()
    // Centers the smaller shape in the item slot: a side of 15 in a width of 20 gives an inset of
    // 2.5.
    val inset: Float =(itemWidth-max)/2f
    var l = x + inset-offset

    // y is the vertical center, so the top sits half the side above it.
    var t :Float= y - (max / 2f)

    // Right-pointing triangle; the tip's height uses the whole-pixel half of the size
    val path = Path()
    path.close()
    path.moveTo(l, t)
    path.lineTo(l, t + max)
    path.lineTo(l + max, (max.toInt() / 2) + t)
    path.lineTo(l, t)

    canvas?.drawPath(path, if (selectedState == OverflowStateMachine.LARGE) selectedPaint else defaultPaint)
  }

  override fun drawAnimated(
      canvas: Canvas?,
      x: Float,
      y: Float,
      offset: Int,
      selectedState: Int?,
      dotSize: Int,
      animated: Boolean
  ) {
    // The circle is centered in the item slot, and its radius is half of the dotSize argument
    // rather than the dotSize property.
    canvas?.drawCircle(
        x + itemWidth / 2f - offset,
        y,
        dotSize / 2f,
        if (selectedState == OverflowStateMachine.LARGE) selectedPaint else defaultPaint
    )
  }
}
