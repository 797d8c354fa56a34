/*
 * Declares one method that reports a custom indicator type.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

interface CustomIndicatorProvider {
  fun getCustomIndicatorType(): Int
}
