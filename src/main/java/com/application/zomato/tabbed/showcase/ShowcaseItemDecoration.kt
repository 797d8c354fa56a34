/*
 * Gives every page the same horizontal spacing on both sides. A 16 px dimension therefore leaves
 * 32 px between neighbouring pages. toInt drops any fractional pixel.
 */
package com.application.zomato.tabbed.showcase

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ShowcaseItemDecoration(
    context: Context,
    dimenId: Int,
) : RecyclerView.ItemDecoration() {
    val spacing = context.resources.getDimension(dimenId).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        outRect.right = spacing
    }
}
