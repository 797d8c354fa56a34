/*
 * Declares the four per-side spacing values that an implementer reports as ints.
 */
package com.zomato.ui.android.mvvm.viewmodel.recyclerview

interface SpacingProvider {
    fun getLeftSpacing() : Int
    fun getTopSpacing() : Int
    fun getRightSpacing() : Int
    fun getBottomSpacing() : Int
}
