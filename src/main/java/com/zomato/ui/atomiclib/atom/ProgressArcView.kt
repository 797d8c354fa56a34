/*
 * Draws one unfilled arc of the loader ring with a caller-supplied paint: a 320-degree sweep
 * normally, or a 110-degree sweep sized at three quarters of the ring size in compact mode.
 */
package com.zomato.ui.atomiclib.atom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

@SuppressLint("ViewConstructor")
class ProgressArcView(
    context: Context,
    private val loader: ZProgressLoader,
    private val compact: Boolean,
    private val paint: Paint
) : View(context) {

    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) return
        val padding = loader.strokeWidth
        val arcSize = if (compact) loader.ringSize.times(0.75).toFloat() else loader.ringSize

        // Insetting by the stroke width keeps the stroke inside the square; for example, ringSize
        // 40 and stroke 4 give a box from 4 to 36.
        rect.set(0f + padding, 0f + padding, arcSize - padding, arcSize - padding)
        canvas.drawArc(
            rect,
            0f,
            if (compact) 110f else 320f,
            false,
            paint
        );
    }

    fun getRectF(): RectF = rect
}
