/*
 * An animated cut-out shape: draw paints one step and returns true while steps remain, and start
 * reverses it.
 */
package com.zomato.ui.android.tour.eraserShape

import android.graphics.Canvas
import android.graphics.Paint

interface EraserShape {
    fun start()
    fun draw(canvas: Canvas, erasePaint: Paint): Boolean
    fun setRevealListener(listener: () -> Unit)
    fun getRadius(): Float
}
