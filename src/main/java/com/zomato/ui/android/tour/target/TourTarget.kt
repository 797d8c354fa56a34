/*
 * Describes a tour target's size, edges, centre and rectangle in integer coordinates.
 */
package com.zomato.ui.android.tour.target

import android.graphics.Point
import android.graphics.Rect
import android.view.View

interface TourTarget {
    fun getRight(): Int

    fun getWidth(): Int

    fun getCenter(): Point

    fun getView(): View?

    fun getRect(): Rect

    fun getBottom(): Int

    fun getHeight(): Int

    fun getTop(): Int
}
