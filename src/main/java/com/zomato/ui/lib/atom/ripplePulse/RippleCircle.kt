/*
 * Draws one ripple circle that stays hidden until RippleBackground reveals and animates it.
 */
package com.zomato.ui.lib.atom.ripplePulse

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

class RippleCircle(context: Context, val rippleStrokeWidth: Float, val paint: Paint) : View(context) {

    init {
        visibility = View.INVISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        val radius = Math.min(width, height) / 2
        // The radius is inset by the stroke width so outlined circles stay inside the view.
        canvas.drawCircle((radius).toFloat(), (radius).toFloat(), radius - rippleStrokeWidth, paint)
    }
}
