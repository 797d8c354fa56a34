/*
 * Sets item offsets on a RecyclerView from a pluggable SpacingProvider: each child's adapter
 * position, view and parent go to the provider, and every side of the returned
 * SpacingConfiguration is copied into the offset rect. A null provider or a null configuration
 * leaves the base offsets as they are.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class SpacingItemDecoration(val spacingProvider: SpacingProvider?) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so a side left at Int.MIN_VALUE ends up as 0.
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val spacingConfig = spacingProvider?.getSpacingConfiguration(position, view, parent)
            ?: return

        // Int.MIN_VALUE means the side keeps its current offset
        outRect.left = spacingConfig.leftSpacing.takeIf { it != Int.MIN_VALUE }
            ?: outRect.left
        outRect.right = spacingConfig.rightSpacing.takeIf { it != Int.MIN_VALUE }
            ?: outRect.right
        outRect.top = spacingConfig.topSpacing.takeIf { it != Int.MIN_VALUE }
            ?: outRect.top
        outRect.bottom = spacingConfig.bottomSpacing.takeIf { it != Int.MIN_VALUE }
            ?: outRect.bottom
    }

    fun interface SpacingProvider {
        fun getSpacingConfiguration(position: Int, itemView: View, parent: RecyclerView): SpacingConfiguration?
    }
}
