/*
 * Adds spacing around the items of a linear RecyclerView so that each gap between neighbours
 * totals one spacing and the outer edges get a full spacing. Horizontal lists set left and right,
 * while vertical lists set top and bottom and may add side insets through getTrailingSpacing.
 * getItemOffsets is final, so subclasses tune the vertical case by overriding the two hooks. Any
 * other layout manager keeps the offsets the base class sets.
 */
package com.zomato.ui.android.mvvm.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class SpacingItemDecoration(
    val spacing: Int,
    private val endSpacing: Int? = null
) : RecyclerView.ItemDecoration() {

    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager

        val isVerticalList = (layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.VERTICAL
        // True only for the last adapter position, and false when no adapter is attached; a
        // one-item list matches position 0 first and takes the first-item offsets.
        val isEndScrollEdge = parent.adapter?.let { parent.getChildAdapterPosition(view) == it.itemCount - 1 } == true

        when {
            // With spacing 16 the first item gets left 16 and right 8, middle items 8 and 8, and
            // the last 8 and 16, so every gap is 8+8=16. Odd spacing rounds down: 15 gives halves
            // of 7.
            layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.HORIZONTAL -> {
                when {
                    parent.getChildAdapterPosition(view) == 0 -> {
                        outRect.left = spacing
                        outRect.right = spacing / 2
                    }

                    isEndScrollEdge -> {
                        outRect.left = spacing / 2
                        outRect.right = spacing
                    }

                    else -> {
                        // items in between get half the spacing on each side
                        outRect.left = spacing / 2
                        outRect.right = spacing / 2
                    }
                }
            }

            isVerticalList -> {
                when {
                    parent.getChildAdapterPosition(view) == 0 -> {
                        outRect.top = spacing
                        outRect.bottom = spacing / 2
                    }

                    isEndScrollEdge -> {
                        outRect.top = spacing / 2
                        outRect.bottom = spacing
                    }

                    else -> {
                        // items in between take the leading spacing on top and bottom; negative values are ignored
                        val leadingSpacing = getLeadingSpacing(parent.getChildAdapterPosition(view), parent)
                            .takeIf { it >= 0 }

                        leadingSpacing?.let {
                            outRect.top = it
                            outRect.bottom = it
                        }
                    }
                }

                // Applies to every vertical item, first and last included; null (the default when
                // endSpacing is unset) or Int.MIN_VALUE leaves left and right unchanged.
                val endSpace = getTrailingSpacing(parent.getChildAdapterPosition(view), parent)
                endSpace?.let {
                    if (it != Int.MIN_VALUE) {
                        outRect.right = it
                        outRect.left = it
                    }
                }
            }

        }
    }

    open fun getLeadingSpacing(position: Int, parent: RecyclerView): Int {
        return spacing / 2
    }

    open fun getTrailingSpacing(position: Int, parent: RecyclerView): Int? {
        return endSpacing
    }

}
