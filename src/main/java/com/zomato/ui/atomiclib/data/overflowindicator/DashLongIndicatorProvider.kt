/*
 * Draws each page indicator as a rounded bar and, for the indicator in state 4, fills it from left
 * to right like a progress bar while auto-scroll is on. Auto-scroll is on when autoScrollTime is
 * positive, the indicator is not marked as scrolling and the host is attached. startX, endX and
 * currentX hold the fill of the current bar and restart whenever its x position changes. Each
 * frame posts one invalidate on the main thread 40 ms later. onAttach, which the host calls on
 * every draw, clears that post first, so only one stays pending.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDensityPixels

class DashLongIndicatorProvider(
  val hostView: View?,
  private val autoScrollTime: Long? = null
) :
  RectOverflowIndicator() {

  /**
   * The widget is as tall as two indicator heights plus the bar height.
   */
  override fun getSpacingAt(indicatorHeight: Int) =
    indicatorHeight * 2 + height

  /**
   * Order matters because the host takes the last value (state 1) as itemWidth, so every bar is
   * drawn 3 dp wide.
   */
  override fun getStateSizes(): Map<Int, Int> {
    val largeP = 50f.getDensityPixels()
    val mediumP = 40f.getDensityPixels()
    val smallP = 6.75f.getDensityPixels()
    val sizeP = 3f.getDensityPixels()
    return mapOf(
      4 to largeP,
      3 to mediumP,
      2 to smallP,
      1 to sizeP
    )
  }

  private val handler by lazy {
    Handler(Looper.getMainLooper())
  }
  private var startX: Float? = null
  private var endX: Float? = null
  private var bottom: Float? = null
  private var currentX: Float? = null
  /**
   * Set to false by onDetach to stop the fill; onReset sets it back to true.
   */
  private var attached = true

  override fun onAttach() {
    handler.removeCallbacksAndMessages(null)
  }

  override fun onReset() {
    attached = true
  }

  override val isAnimating: Boolean
    get() = true

  override fun drawAnimated(
    canvas: Canvas?,
    xPosition: Float,
    yPosition: Float,
    selectedPosition: Int,
    xState: Int?,
    xDistanceToMove: Int,
    isScrolling: Boolean
  ) {
    val radius = hostView?.context?.resources?.getDimension(R.dimen.sushi_spacing_nano) ?: 0f
    // selectedPosition is a pixel shift, so all bars slide left as the host animates it.
    val xPositionWithOffset = xPosition - selectedPosition

    canvas?.let {
      it.drawRoundRect(
          xPositionWithOffset,
          yPosition,
          xPositionWithOffset + itemWidth,
          yPosition + height,
          radius,
          radius,
          if ((isScrolling ||
                !attached ||
                autoScrollTime == null ||
                autoScrollTime <= 0) &&
            xState == 4) {
            selectedPaint
          } else {
            defaultPaint
          }
      )
    }

    if (isScrolling || !attached || autoScrollTime == null || autoScrollTime <= 0) {
      return
    }

    if (xState != 4) {
      return
    }

    // A new x position (a new bar, or a shift of selectedPosition) restarts the fill from the
    // bar's left edge.
    if (startX != xPositionWithOffset) {
      startX = xPositionWithOffset
      endX = xPositionWithOffset + itemWidth
      bottom = yPosition + height
      currentX = xPositionWithOffset
    }

    if (startX == null) {
      return
    }

    if (currentX != null && endX != null && currentX!! <= endX!!) {
      canvas?.drawRoundRect(xPositionWithOffset, yPosition, currentX!!, yPosition + height, radius, radius, selectedPaint)

      // Fill step per 40 ms frame. For a 30 px bar and autoScrollTime 3000: 30 / 3000 * 40 = 0.4,
      // and the translation is 0.6 px, so the bar fills in 50 frames, about 2000 ms.
      val numberOfSteps = (endX!! - startX!!) / autoScrollTime * 40L
      val translation = 1.5f * numberOfSteps
      currentX = (currentX!! + translation)

      handler.postDelayed({ hostView?.invalidate() }, 40L)
    } else {
      currentX?.let {
        if (startX != null && endX != null && bottom != null) {
          canvas?.drawRoundRect(startX!!, yPosition, endX!!, bottom!!, radius, radius, selectedPaint)
        }
      }
    }
  }

  override fun onDetach() {
    attached = false
  }

  companion object {
    const val DEFAULT_OFFSET = 0
  }
}
