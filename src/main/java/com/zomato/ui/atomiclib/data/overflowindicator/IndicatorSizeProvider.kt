/*
 * Declares a per-position size lookup that may return null.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

interface IndicatorSizeProvider {
  fun getSizeFor(position: Int): Int?
}
