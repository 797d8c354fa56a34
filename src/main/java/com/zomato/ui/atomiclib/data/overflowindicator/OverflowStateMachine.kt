/*
 * Keeps a size state for each indicator item, from NONE (hidden) to LARGE (current), and slides a
 * window of visibleCount items as the current index steps. Once shiftCount, the current item's
 * place in the window, stops changing at an edge, each step restyles the edge items and reports
 * the cumulative offset to ShiftListener.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

internal class OverflowStateMachine(
    itemCount: Int,
    private val dotWidth: Int,
    private val gap: Int,
    private val indicatorStateSizeMap: Map<Int, Int>,
    private val listener: ShiftListener? = null,
    private val visibleCount: Int,
) {


  companion object {
    const val NONE = 0
    const val TINY = 1
    const val SMALL = 2
    const val MEDIUM = 3
    const val LARGE = 4
  }

  internal var currentIndex: Int = 0
  internal var states = IntArray(itemCount)
  private var shiftCount = 0
  private var scrollOffset = 0

  init {
    if(itemCount>0) {
      states[0] = 4
    }
      // Example: visibleCount 5 and 8 items give LARGE, MEDIUM, MEDIUM, SMALL, TINY, then NONE;
      // when all items fit, every later item is MEDIUM.
      if (itemCount <= this.visibleCount) {
        for (i in 1 until itemCount) {
          states[i] = 3
        }
      } else {
        for (i in 1..(this.visibleCount - 3)) {
          states[i] = 3
        }
        states[(this.visibleCount - 2)] = 2
        states[(this.visibleCount - 1)] = 1

        for (i in this.visibleCount until itemCount) {
          states[i] = 0
        }
      }

  }

  fun getVisibleRange(): Pair<Int, Int> {
    // Covers up to 8 items on each side, end exclusive: currentIndex 3 of 20 gives 0 to 11.
    val start = maxOf(0, currentIndex - 8)
    val end = minOf(states.size, currentIndex + 8)
    return start to end
  }

  fun moveNext(animated: Boolean, keepPrevious: Boolean) {
    if (currentIndex >= states.lastIndex) return
    currentIndex++
    val firstS = shiftCount
    // At the last item, or when every item fits, shiftCount still counts, so no shift runs and
    // states[currentIndex + 1] stays in range.
    if (shiftCount < this.visibleCount - 2 || currentIndex == states.lastIndex || states.size <= this.visibleCount) {
      shiftCount++
    }
    states[currentIndex] = LARGE

    if (!keepPrevious) {
      states[currentIndex - 1] = MEDIUM
    }

    var shift = false
    // With visibleCount 5 and 8 items, the steps to 1, 2 and 3 raise shiftCount to 3; the step to
    // 4 keeps it there, so items 0 and 1 turn TINY, 2 turns SMALL and 5 turns TINY.
    if (shiftCount == (this.visibleCount - 2) && firstS == shiftCount) {
      shift = true
      // Shrink the dots at the leading edge and hide the ones that left the window
      states[currentIndex - (this.visibleCount - 2)] = TINY
      states[currentIndex - (this.visibleCount - 3)] = SMALL

      val index = currentIndex - (this.visibleCount - 1)
      if (index >= 0) {
        states[index] = TINY
        val list = ((currentIndex - this.visibleCount) downTo 0).takeWhile { states[it] != NONE }
        list.forEach { states[it] = NONE }
      }
      states[currentIndex + 1] = TINY
    }
    if (shift) {
      scrollOffset += dotWidth + gap
      listener?.onShift(scrollOffset, animated)
    }
  }

  fun movePrevious(animated: Boolean) {
    if (currentIndex == 0) return
    currentIndex -= 1
    val firstS = shiftCount
    // Mirrors moveNext: reaching index 0 forces a decrement, so no shift runs there and
    // states[currentIndex - 1] stays in range.
    if (shiftCount > 1 || currentIndex == 0 || states.size <= this.visibleCount) {
      shiftCount -= 1
    }
    states[currentIndex] = LARGE
    states[currentIndex + 1] = MEDIUM
    var shift = false
    if (shiftCount == 1 && firstS == shiftCount) {
      shift = true
      val correction = currentIndex + this.visibleCount
      // Shrink the dots at the trailing edge and hide the ones that left the window
      states[correction - 2] = TINY
      states[correction - 3] = SMALL

      if (correction - 1 < states.size) {
        states[correction - 1] = TINY
        val list = (correction until states.size).takeWhile { states[it] != NONE }
        list.forEach { states[it] = NONE }
      }
      states[currentIndex - 1] = TINY
    }

    if (shift) {
      scrollOffset -= dotWidth + gap
      listener?.onShift(scrollOffset, animated)
    }
  }

  fun getStateSize(index: Int) = indicatorStateSizeMap[index] ?: 0

  interface ShiftListener {
    fun onShift(value: Int, animated: Boolean)
  }
}
