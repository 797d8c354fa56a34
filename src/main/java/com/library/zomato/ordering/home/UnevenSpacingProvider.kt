/*
 * Supplies per-item spacing for a SpacingItemDecoration. Items chosen by shouldApplyUnevenSpacing
 * get left spacing only at a grid row's start. They get spacing on the right at a row's end, and
 * endSpacing elsewhere. Row position comes from GridLayoutManager layout params when present, and
 * from the adapter position otherwise. Top and bottom are returned as Int.MIN_VALUE.
 */
package com.library.zomato.ordering.home

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration.SpacingProvider

class UnevenSpacingProvider(
    val spacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
    val endSpacing: Int = 0,
    val shouldApplyUnevenSpacing: (Int) -> Boolean
) : SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        val layoutManager: GridLayoutManager? = parent.layoutManager as? GridLayoutManager
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
        val gridSpacingPosition = layoutParams?.spanIndex
        val spanSize = layoutParams?.spanSize

        // Take current position in grid, if available, else use passed position
        val areFirstItemsInRow =
            gridSpacingPosition?.let { it == 0 } ?: (position == 0)
        val spanCount = layoutManager?.spanCount

        val areLastItemsInRow = when {
            gridSpacingPosition != null && spanCount != null && spanSize != null -> {
                // Example: with spanCount 4 and spanSize 2, an item at spanIndex 2 ends its row,
                // since 2 == 4 - 2.
                gridSpacingPosition == spanCount - spanSize
            }
            else -> {
                // Without grid data, only the adapter's last item counts as a row end. A null
                // adapter gives -1, so no position matches.
                position == (parent.adapter?.itemCount ?: 0) - 1
            }
        }
        // When endSpacing is 0, a middle item would get zero on both sides, so null is returned
        // instead of a configuration.
        return if (shouldApplyUnevenSpacing(position) && (
                endSpacing != 0 || areFirstItemsInRow || areLastItemsInRow)) {
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return if (areFirstItemsInRow) {
                        spacing
                    } else {
                        0
                    }
                }

                override val topSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val rightSpacing: Int get() {
                    return if (areLastItemsInRow) {
                        spacing
                    } else {
                        endSpacing
                    }
                }

                override val bottomSpacing: Int get() {
                    return Int.MIN_VALUE
                }
            }
        } else {
            null
        }
    }
}
