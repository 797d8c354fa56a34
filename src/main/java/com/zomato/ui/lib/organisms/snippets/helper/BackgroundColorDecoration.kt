/*
 * On each draw pass, finds the adapter position of every attached child and, when the provider
 * returns a colour for it, sets that colour as the view's own background.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

class BackgroundColorDecoration(val backgroundColorProvider: GradientDividerDecoration.DecorationDataProvider?) : GradientDividerDecoration(backgroundColorProvider) {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val maxBound = parent.childCount
        (0..maxBound).forEach { i ->
            val view = parent.getChildAt(i)
            // The range includes childCount, for which getChildAt gives null, and the safe call
            // skips that index.
            view?.run {
                val position = parent.getChildAdapterPosition(this)
                backgroundColorProvider?.getBackgroundColor2(position)?.let { color ->
                    setBackgroundColor(color.toInt())
                }
            }
        }
    }

}
